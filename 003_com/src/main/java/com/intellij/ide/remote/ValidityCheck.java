/*
 * Its constructor takes a name, two dates, a flag and a key but keeps none of them.
 */
package com.intellij.ide.remote;

public class ValidityCheck {
  public ValidityCheck(String name, java.util.Date date, java.util.Date date2, boolean flag, long key) {
  }
}
