package com.intellij.account.auth;

public interface ClientSession {
}
