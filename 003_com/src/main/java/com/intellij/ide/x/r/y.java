/*
 * A public class with no members, so its instances carry no state.
 */
package com.intellij.ide.x.r;

public class y {
}
