/*
 * Declares a memberless class, so its instances hold no state.
 */
package com.intellij.ide.x;

public class e {
}
