package com.intellij.ide.remote;

public interface Invitation {
  /**
   * The three key parts sit in different positions from method to method. createSession puts them
   * after clientInfo, isEnabled before it, getLabel splits them around it, and getMessage puts a
   * flag between keyHigh and keyMid. Calls must follow each signature's own order.
   */
  com.intellij.ide.remote.SessionHandle createSession(com.intellij.ide.remote.ClientInfo clientInfo, int keyHigh, int keyMid, short keyLow, boolean reserved, boolean flag);
  boolean isEnabled(int keyHigh, int keyMid, short keyLow, com.intellij.ide.remote.ClientInfo clientInfo, boolean reserved, boolean flag);
  void notifyChanged(com.intellij.ide.remote.ClientInfo clientInfo, long verIndex, boolean reserved, boolean flag);
  void dispatchEvent(com.intellij.ide.remote.ClientInfo clientInfo, int keyHigh, int keyMid, short keyLow);
  void register(com.intellij.ide.remote.ClientInfo clientInfo, com.intellij.ide.remote.StateException stateException, long index);
  String getMessage(com.intellij.ide.remote.ClientInfo clientInfo, int keyHigh, boolean flag, int keyMid, short keyLow);
  String getTitle(long index, com.intellij.ide.remote.ClientInfo clientInfo, boolean reserved);
  String getText(com.intellij.ide.remote.ClientInfo clientInfo, long index, boolean reserved);
  String getPrefix(int keyHigh, int keyMid, short keyLow, com.intellij.ide.remote.ClientInfo clientInfo, boolean flag);
  String getDescription(com.intellij.ide.remote.ClientInfo clientInfo, long index, boolean description);
  com.intellij.ide.errorreport.ErrorReportContext getSettings(long index);
  String getHint(int keyHigh, int keyMid, short keyLow, com.intellij.ide.remote.ClientInfo clientInfo);
  String getLabel(int keyHigh, com.intellij.ide.remote.ClientInfo clientInfo, int keyMid, short keyLow);
  String getName(long id, com.intellij.ide.remote.ClientInfo clientInfo);
  String resolveName(com.intellij.ide.remote.ClientInfo clientInfo, String name, long key);
  String lookupString(long key, String path);
  java.util.List findAll(com.intellij.ide.remote.ClientInfo clientInfo, com.intellij.account.auth.ClientSession clientSession, long index);
}
