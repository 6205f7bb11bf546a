package com.jetbrains.config.xml;

public class ObjectPool <T> {
}
