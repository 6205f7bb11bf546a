package com.intellij.common.model;

public abstract class BaseInfo {
}
