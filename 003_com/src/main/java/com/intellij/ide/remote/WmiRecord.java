/*
 * An enum with no constants, so no value of this type can ever exist.
 */
package com.intellij.ide.remote;

public enum WmiRecord {
}
