/*
 * A BridgeEntry with one extra operation that recreates its id.
 */
package com.intellij.ide.remote.proxy;

public interface RootEntry extends BridgeEntry {
  void recreateId();
}
