/*
 * A subclass of n, so it is a checked exception, and it adds no members.
 */
package com.intellij.ide.x.Y;

public class M extends n {
}
