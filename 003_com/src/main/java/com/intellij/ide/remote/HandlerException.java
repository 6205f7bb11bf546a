package com.intellij.ide.remote;

public class HandlerException extends RuntimeException {
}
