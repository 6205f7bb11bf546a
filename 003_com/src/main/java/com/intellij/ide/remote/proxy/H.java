/*
 * Its only method, U, always returns null and reads no state.
 */
package com.intellij.ide.remote.proxy;

public class H {
  public Object U() { return null; }
}
