package com.intellij.ide.errorreport.Y;

public class H {
}
