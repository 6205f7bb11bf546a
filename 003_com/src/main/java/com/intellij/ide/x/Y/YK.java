/*
 * Its constructor accepts a Supplier but neither stores it nor calls it.
 */
package com.intellij.ide.x.Y;

import java.util.function.Supplier;

public class YK {
  public YK(Supplier<?> source) {
  }
}
