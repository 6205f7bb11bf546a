package com.intellij.ide.remote;

public class ManagedHandler extends ComponentChannel<Object> {
}
