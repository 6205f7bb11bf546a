package com.intellij.ide.remote;

public class LicenseController extends ComponentChannel<Object> {
}
