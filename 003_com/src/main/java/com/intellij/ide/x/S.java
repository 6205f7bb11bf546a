/*
 * Its static Y always returns null, whatever key and text it is given.
 */
package com.intellij.ide.x;

public class S {
  public static Object Y(long key, String text) { return null; }
}
