/*
 * An unchecked exception that can only be built with no arguments, so its message is null.
 */
package com.intellij.ide.x;

public class z extends RuntimeException {
}
