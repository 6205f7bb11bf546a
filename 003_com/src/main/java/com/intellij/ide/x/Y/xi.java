/*
 * Has two constructors, the shorter one leaving out the xp and the list; neither stores its
 * arguments.
 */
package com.intellij.ide.x.Y;

public class xi {
  public xi(long requestKey, com.intellij.ide.x.x.M version, com.intellij.ide.x.Y.xp xp, java.util.List list) {
  }
  public xi(long requestKey, com.intellij.ide.x.x.M version) {
  }
}
