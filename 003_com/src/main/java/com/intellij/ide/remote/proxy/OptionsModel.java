/*
 * Extends BridgeEntry with updating a participant's flag and being notified of a close.
 */
package com.intellij.ide.remote.proxy;

public interface OptionsModel extends BridgeEntry {
  void updateParticipants(com.intellij.ide.remote.proxy.ItemData itemData, long user, boolean participant);
  void notifyClosed(long callerKey);
}
