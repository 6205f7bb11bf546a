/*
 * Its constructor takes a key, an xA, a plugin and an E, and stores none of them.
 */
package com.intellij.ide.x.Y;

public class F {
  public F(long key, com.intellij.ide.x.Y.xA xA, com.intellij.ide.x.V.o plugin, com.intellij.ide.x.V.E e) {
  }
}
