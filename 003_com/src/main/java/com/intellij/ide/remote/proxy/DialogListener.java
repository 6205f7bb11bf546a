package com.intellij.ide.remote.proxy;

public abstract class DialogListener {
  public DialogListener(com.intellij.ide.remote.SessionContext context, com.intellij.ide.remote.ClientInfo clientInfo, com.intellij.ide.remote.proxy.ClientSession clientSession, long key, com.intellij.ide.consent.ui.ClientChannel channel, com.intellij.ide.errorreport.ClientHandle host) {
  }
}
