package com.intellij.ide.errorreport;

public interface ErrorReportHandler extends com.intellij.ide.remote.Invitation {
}
