/*
 * An unchecked exception that can only be built with no arguments, so its message and cause are
 * null.
 */
package com.intellij.ide.remote;

public class StateException extends RuntimeException {
}
