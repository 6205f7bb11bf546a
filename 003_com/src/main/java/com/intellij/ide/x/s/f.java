/*
 * Its constructor takes a key and an r, and stores neither of them.
 */
package com.intellij.ide.x.s;

public class f {
  public f(long key, com.intellij.ide.x.s.r r) {
  }
}
