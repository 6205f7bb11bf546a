/*
 * A public class with no fields or methods, so it holds no state.
 */
package com.intellij.ide.x.x.x;

public class B {
}
