// Stand-in for the host IDE platform's producer.
package com.intellij.util;

public interface Producer<T> {
  T produce();
}
