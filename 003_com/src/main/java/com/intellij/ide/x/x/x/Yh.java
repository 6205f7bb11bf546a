/*
 * Its constructor takes a link key, two texts and an icon, storing none of them.
 */
package com.intellij.ide.x.x.x;

public class Yh {
  public Yh(long linkKey, String text, javax.swing.Icon icon, String text2) {
  }
}
