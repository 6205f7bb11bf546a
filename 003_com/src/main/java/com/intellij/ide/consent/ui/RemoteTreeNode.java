package com.intellij.ide.consent.ui;

public class RemoteTreeNode {
}
