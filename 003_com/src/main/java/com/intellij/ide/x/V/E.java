/*
 * Its constructor takes a key, a plugin, a text and a file, keeping none of them.
 */
package com.intellij.ide.x.V;

public class E {
  public E(long key, com.intellij.ide.x.V.o plugin, String text, java.io.File file) {
  }
}
