package com.intellij.Y.y.Y;

public class Y extends RuntimeException {
}
