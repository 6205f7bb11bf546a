package com.intellij.ide.Y.d;

/**
 * What hj hands its two standalone nodes to, and what it notifies after a re-sort (d()) and after
 * a table swap (c()). What those notifications do is up to the subclass that is passed in.
 */
public abstract class ho {

  /**
   * hj passes whether its base was positive and uses no result.
   */
  public static void a(boolean positive) {
  }

  /**
   * Links next at the tail of ks's chain and returns ks, so a hash given to ks reaches next too.
   */
  public static h0 a(h0 ks, h0 next) {
    // Returns the head, not next, so repeated calls keep building on one chain and a hash given to
    // the head reaches every linked node.
    ks.a(next);
    return ks;
  }

  public abstract void c();

  public abstract void d();
}
