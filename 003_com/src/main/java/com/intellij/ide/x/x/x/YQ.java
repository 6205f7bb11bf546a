/*
 * An interface with a single method, g, which takes no arguments and returns nothing.
 */
package com.intellij.ide.x.x.x;

public interface YQ {
  void g();
}
