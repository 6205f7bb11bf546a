package com.jetbrains.config.xml;

import java.util.function.Supplier;

/** A pool of reusable objects made by the factory; the mapper reaches it only through its numeric member lookups. */
public class ObjectPool<T> {
  public ObjectPool(int capacity, Supplier<T> factory, int keyHigh, int keyMid, short keyLow) {
  }
}
