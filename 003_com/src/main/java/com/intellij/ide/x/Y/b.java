/*
 * A subclass of n, and therefore a checked exception, with no members of its own.
 */
package com.intellij.ide.x.Y;

public class b extends n {
}
