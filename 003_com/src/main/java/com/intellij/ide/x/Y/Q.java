/*
 * A checked exception through n, adding no fields or constructors of its own.
 */
package com.intellij.ide.x.Y;

public class Q extends n {
}
