package com.intellij.ide.errorreport;

public class ErrorReportHandler implements com.intellij.ide.remote.Invitation {
}
