package com.intellij.account.session;

public class ServerSession {
}
