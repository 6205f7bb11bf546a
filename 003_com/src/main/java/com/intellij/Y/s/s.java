package com.intellij.Y.s;

public interface s {
}
