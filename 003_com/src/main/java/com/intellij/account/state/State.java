package com.intellij.account.state;

public class State {
}
