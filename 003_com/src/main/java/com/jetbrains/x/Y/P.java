package com.jetbrains.x.Y;

/** A pair of values. */
public class P<A, B> {
  public final A first;
  public final B second;

  /**
   * Keeps both references as given; either may be null.
   */
  public P(A first, B second) {
    this.first = first;
    this.second = second;
  }
}
