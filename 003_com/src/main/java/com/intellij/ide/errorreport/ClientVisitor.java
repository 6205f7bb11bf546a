package com.intellij.ide.errorreport;

public class ClientVisitor {
}
