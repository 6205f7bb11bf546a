// Stand-in for the host IDE platform's processor: handles a value, answers whether to go on.
package com.intellij.util;

@FunctionalInterface
public interface Processor<T> {
  boolean process(T t);
}
