/*
 * Its constructor takes a three-part key, a name and a reply consumer, and keeps none of them.
 */
package com.intellij.ide.x.Y;

public class C {
  public C(int requestKeyHigh, int requestKeyMid, short requestKeyLow, String name, java.util.function.Consumer<com.intellij.ide.x.Y.xz> reply) {
  }
}
