/*
 * A contract for a session that answers lookups by a long key: it gives a client's info and
 * project state, lists items, and handles per-client consent records, which can be looked up,
 * tested for, created over a ComponentChannel, or refreshed. The method scheduleRefresh alone
 * takes its key split into two ints and a short.
 */
package com.intellij.ide.remote.client;

public interface ClientSession {
  com.intellij.ide.remote.ClientInfo getSource(long key);
  com.intellij.ide.errorreport.ProjectState getInfo(long key);
  com.intellij.ide.remote.ClientInfo findSource(long key);
  java.util.Collection getItems(long key);
  com.intellij.ide.remote.ConsentRecord lookupEntry(com.intellij.ide.remote.ClientInfo info, long key);
  boolean contains(com.intellij.ide.remote.ClientInfo info, long key);
  java.util.Collection getEntriesFor(long key, com.intellij.ide.remote.ClientInfo info);
  String getName(com.intellij.ide.remote.ClientInfo info);
  com.intellij.ide.remote.ConsentRecord createEntry(com.intellij.ide.remote.ClientInfo info, long key, com.intellij.ide.remote.ComponentChannel channel);
  void refreshEntries(long key, com.intellij.ide.remote.ClientInfo info);
  void scheduleRefresh(int keyHigh, boolean force, int keyMid, short keyLow);
}
