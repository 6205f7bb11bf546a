/*
 * An abstract class whose constructor takes a session context, client info, a session, a key, a
 * channel and a handle, and stores none of them.
 */
package com.intellij.ide.x.x.x;

public abstract class l {
  public l(com.intellij.ide.x.i sessionContext, com.intellij.ide.x.f clientInfo, com.intellij.ide.errorreport.B clientSession, long key, com.intellij.ide.x.r.z clientChannel, com.intellij.ide.errorreport.I clientHandle) {
  }
}
