package com.intellij.account.session;

public interface ClientSession {
}
