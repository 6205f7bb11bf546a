package com.intellij.ide.consent.model;

public class NodeInfo {
}
