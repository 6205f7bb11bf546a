/*
 * A checked exception that adds no members; B, M, Q and b in this package extend it.
 */
package com.intellij.ide.x.Y;

public class n extends Exception {
}
