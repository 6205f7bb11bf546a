// Stand-in for the host IDE platform's consumer callback.
package com.intellij.util;

@FunctionalInterface
public interface Consumer<T> {
  void consume(T t);
}
