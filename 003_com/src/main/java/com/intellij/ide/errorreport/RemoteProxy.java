package com.intellij.ide.errorreport;

public class RemoteProxy {
  public RemoteProxy(com.intellij.ide.consent.ui.ClientChannel clientChannel_, com.intellij.ide.remote.proxy.ClientSession clientSession_, int i, com.intellij.ide.remote.ClientInfo clientInfo_, int a, short n) {
  }
}
