package com.intellij.ide.errorreport;

public abstract class ConfirmDialog extends com.intellij.openapi.ui.DialogWrapper {
}
