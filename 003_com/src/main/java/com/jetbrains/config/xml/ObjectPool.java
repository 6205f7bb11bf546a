package com.jetbrains.config.xml;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Supplier;

/** A pool of reusable objects made by the factory, holding at most the given number of idle ones. */
public class ObjectPool<T> {
  private final int capacity;
  private final Supplier<T> factory;
  private final Deque<T> idle = new ArrayDeque<>();

  public ObjectPool(int capacity, Supplier<T> factory, int keyHigh, int keyMid, short keyLow) {
    this.capacity = capacity;
    this.factory = factory;
  }

  public synchronized T take() {
    T item = idle.poll();
    return item != null ? item : factory.get();
  }

  public synchronized void release(T item) {
    if (idle.size() < capacity) idle.push(item);
  }
}
