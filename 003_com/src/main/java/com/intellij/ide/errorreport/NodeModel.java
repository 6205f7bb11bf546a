package com.intellij.ide.errorreport;

public class NodeModel {
}
