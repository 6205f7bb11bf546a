/*
 * A subclass of U with two constructors, and neither of them keeps its arguments.
 */
package com.intellij.ide.x.Y;

public class xV extends com.intellij.ide.x.U {
  public xV(com.intellij.ide.x.f clientInfo, String identityName, int controllerPort, long channelKey) {
  }
  public xV(long providerKey, com.intellij.ide.x.f info) {
  }
}
