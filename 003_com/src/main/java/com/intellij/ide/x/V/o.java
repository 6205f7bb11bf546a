/*
 * A public class with no members, so an instance carries no state.
 */
package com.intellij.ide.x.V;

public class o {
}
