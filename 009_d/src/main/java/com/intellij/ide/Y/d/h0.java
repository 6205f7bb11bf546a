package com.intellij.ide.Y.d;

/**
 * A node of a key chain, as hj implements it: a(long) reads and folds a hash, b(long) sets the mask
 * folded in with it, a(h0) links a node at the tail, b(h0) is the sort-order test, b() the table.
 */
public interface h0 {

  long a(long hash);

  void b(long mask);

  void a(h0 ks);

  boolean b(h0 ks);

  int[] b();
}
