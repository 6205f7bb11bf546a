package com.intellij.account.client;

public interface ClientSession {
}
