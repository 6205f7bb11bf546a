/*
 * Single-operation handle returned by ClientSession.openChannel and given back through release.
 */
package com.intellij.ide.remote.proxy;

public interface Releasable {
  void release();
}
