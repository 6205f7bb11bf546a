/*
 * Its constructor takes client info and a scope key but stores neither of them.
 */
package com.intellij.ide.x;

public class E {
  public E(com.intellij.ide.x.f clientInfo, long scopeKey) {
  }
}
