/*
 * Declares a public class with no members, so it holds no state.
 */
package com.intellij.ide.x;

public class K {
}
