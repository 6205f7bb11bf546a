/*
 * An unchecked exception with only the implicit no-argument constructor, so its message is null.
 */
package com.intellij.ide.x.Y;

public class oi extends RuntimeException {
}
