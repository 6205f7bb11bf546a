package com.intellij.ide.remote;

public interface BuildInfo {
}
