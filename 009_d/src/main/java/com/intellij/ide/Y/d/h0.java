package com.intellij.ide.Y.d;

/**
 * A node of a key chain, as hj calls it: a(long) reads and folds a hash, a(h0) links a node at the
 * tail, b(h0) is the sort-order test.
 */
public interface h0 {

  long a(long hash);

  /**
   * Links ks at the tail of this node's chain; ho.a(ks, next) relies on it.
   */
  void a(h0 ks);

  boolean b(h0 ks);
}
