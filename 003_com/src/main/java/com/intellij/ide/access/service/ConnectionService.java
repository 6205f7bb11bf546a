package com.intellij.ide.access.service;

public class ConnectionService {
}
