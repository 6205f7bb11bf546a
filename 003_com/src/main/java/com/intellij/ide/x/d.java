/*
 * A public class with no members, so an instance carries nothing.
 */
package com.intellij.ide.x;

public class d {
}
