/*
 * An unchecked exception that can only be built with no arguments, so its message is null.
 */
package com.intellij.ide.x.Y;

public class oD extends RuntimeException {
}
