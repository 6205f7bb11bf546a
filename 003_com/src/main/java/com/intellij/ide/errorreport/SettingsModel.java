package com.intellij.ide.errorreport;

public class SettingsModel {
}
