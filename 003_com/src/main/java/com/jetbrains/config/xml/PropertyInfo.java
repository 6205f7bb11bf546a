/*
 * Declares a class whose constructor takes a name, a type, two reflected methods and a long.
 */
package com.jetbrains.config.xml;

public class PropertyInfo {
  public PropertyInfo(String name, Class<?> type, java.lang.reflect.Method method, long key, java.lang.reflect.Method method2) {
  }
}
