/*
 * A contract for shared models keyed by ClientIdentity: values are stored and read per model id
 * and key, and listeners or derived values are attached to keys. Each call that attaches something
 * returns a Subscription, and that Subscription's unsubscribe is how the caller detaches it again.
 * A model itself is fetched by an id split into two ints and a short.
 */
package com.intellij.ide.remote.proxy;

public interface BridgeEntry {
  com.intellij.ide.errorreport.ClientHandle getSharedModel(int sharedModelId, int id, short typeId);
  com.intellij.ide.remote.proxy.Subscription addListener(com.intellij.ide.remote.proxy.ClientIdentity key, long sharedModelId, java.util.function.Consumer listener);
  com.intellij.ide.remote.proxy.Subscription linkListeners(com.intellij.ide.remote.proxy.ClientIdentity first, com.intellij.ide.remote.proxy.ClientIdentity second, long sharedModelId, java.util.function.Consumer listener);
  void setValue(long sharedModelId, com.intellij.ide.remote.proxy.ClientIdentity key, Object value);
  Object getValue(long sharedModelId, com.intellij.ide.remote.proxy.ClientIdentity key);
  /**
   * The argument order differs from combineValues: the target comes first, and the model id, named
   * topic here, sits between the target and the source.
   */
  com.intellij.ide.remote.proxy.Subscription mapValue(com.intellij.ide.remote.proxy.ClientIdentity target, long topic, com.intellij.ide.remote.proxy.ClientIdentity source, java.util.function.Function transform);
  com.intellij.ide.remote.proxy.Subscription combineValues(long sharedModelId, com.intellij.ide.remote.proxy.ClientIdentity target, com.intellij.ide.remote.proxy.ClientIdentity first, com.intellij.ide.remote.proxy.ClientIdentity second, java.util.function.BiFunction combine);
}
