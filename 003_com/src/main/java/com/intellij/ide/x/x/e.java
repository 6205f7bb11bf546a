/*
 * An interface with two methods, V and x, each returning a String.
 */
package com.intellij.ide.x.x;

public interface e {
  String V();

  String x();
}
