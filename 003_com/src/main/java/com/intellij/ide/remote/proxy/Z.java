/*
 * An abstract class whose only constructor takes a parent and a key and stores neither of them.
 */
package com.intellij.ide.remote.proxy;

public abstract class Z {
  public Z(com.intellij.ide.errorreport.I parent, long superKey) {
  }
}
