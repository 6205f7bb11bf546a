/*
 * A subclass of n, and so a checked exception, with no members of its own.
 */
package com.intellij.ide.x.Y;

public class B extends n {
}
