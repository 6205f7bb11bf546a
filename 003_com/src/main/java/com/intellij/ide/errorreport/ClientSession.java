package com.intellij.ide.errorreport;

import com.intellij.ide.remote.ClientInfo;

public interface ClientSession {
  String titleFor(ClientInfo client);
}
