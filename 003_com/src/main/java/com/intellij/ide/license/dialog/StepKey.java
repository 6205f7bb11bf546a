package com.intellij.ide.license.dialog;

/** The key of a step of the licence dialog. */
public class StepKey {
}
