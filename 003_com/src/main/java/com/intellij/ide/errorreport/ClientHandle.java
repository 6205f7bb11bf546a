package com.intellij.ide.errorreport;

public class ClientHandle {
}
