/*
 * Its constructor takes a name and a flags key and stores neither of them.
 */
package com.intellij.ide.x.V;

public class Y {
  public Y(String name, long flagsKey) {
  }
}
