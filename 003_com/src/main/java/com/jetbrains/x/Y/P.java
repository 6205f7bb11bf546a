package com.jetbrains.x.Y;

public class P <T> {
}
