/*
 * Returned by each attaching call of BridgeEntry, it exposes a single unsubscribe operation.
 */
package com.intellij.ide.remote.proxy;

public interface Subscription {
  void unsubscribe();
}
