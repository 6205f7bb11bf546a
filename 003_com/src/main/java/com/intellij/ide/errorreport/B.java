package com.intellij.ide.errorreport;

public class B extends com.intellij.ide.x.x.B {
}
