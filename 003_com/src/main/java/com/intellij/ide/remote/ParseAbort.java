package com.intellij.ide.remote;

public class ParseAbort extends RuntimeException {
}
