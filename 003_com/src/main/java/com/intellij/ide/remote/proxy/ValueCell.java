package com.intellij.ide.remote.proxy;

/** A value held in a shared model. */
public class ValueCell<T> {
  /**
   * Final and without a setter. A new value needs a new cell.
   */
  private final T value;

  public ValueCell(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
