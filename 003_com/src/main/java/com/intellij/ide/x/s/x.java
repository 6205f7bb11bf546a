/*
 * Its constructor takes six values, a FusInputEvent among them, and keeps none of them.
 */
package com.intellij.ide.x.s;

public class x {
  public x(com.intellij.ide.x.s.r r, com.intellij.ide.x.s.y source, com.intellij.ide.x.s.s payload, String body, long contextKey, com.intellij.internal.statistic.eventLog.events.FusInputEvent evt) {
  }
}
