/*
 * Its constructor takes four strings and stores none of them.
 */
package com.jetbrains.config.xml;

public class ChildEntry {
  public ChildEntry(String firstValue, String text, String text2, String text3) {
  }
}
