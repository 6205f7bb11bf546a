/*
 * An interface with no methods; class a in this package implements it.
 */
package com.intellij.ide.x.x;

public interface YO {
}
