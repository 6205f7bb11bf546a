/*
 * Its overloads, all named Y, have the same shapes as BridgeEntry's methods but take Y9 keys: a
 * model fetched by a three-part id, a value set or read by key, a value mapped through a Function,
 * two values combined through a BiFunction, and one- or two-key listeners given a Consumer.
 */
package com.intellij.ide.remote.proxy;

public interface Y4 {
  com.intellij.ide.errorreport.I Y(int keyHigh, int keyMid, short keyLow);
  void Y(long key, com.intellij.ide.remote.proxy.Y9 element, Object value);
  Object Y(long key, com.intellij.ide.remote.proxy.Y9 element);
  com.intellij.ide.x.x.x.f Y(com.intellij.ide.remote.proxy.Y9 first, long key, com.intellij.ide.remote.proxy.Y9 second, java.util.function.Function function);
  com.intellij.ide.x.x.x.f Y(long key, com.intellij.ide.remote.proxy.Y9 first, com.intellij.ide.remote.proxy.Y9 second, com.intellij.ide.remote.proxy.Y9 third, java.util.function.BiFunction function);
  com.intellij.ide.x.x.x.f Y(com.intellij.ide.remote.proxy.Y9 element, long key, java.util.function.Consumer consumer);
  com.intellij.ide.x.x.x.f Y(com.intellij.ide.remote.proxy.Y9 first, com.intellij.ide.remote.proxy.Y9 second, long key, java.util.function.Consumer consumer);
}
