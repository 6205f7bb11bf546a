package com.intellij.ide.remote.proxy;

import java.util.List;
import java.util.concurrent.CompletionStage;

import org.jetbrains.annotations.NotNull;

import com.intellij.ide.remote.EncodedLicensedResponse;

public interface ClientSession extends ActionHandler {
  public Object titleFor(com.intellij.ide.remote.ClientInfo cinfo) { return null; }
}
