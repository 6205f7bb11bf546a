package com.intellij.ide.errorreport;

public interface ProxyDialogHandler {
}
