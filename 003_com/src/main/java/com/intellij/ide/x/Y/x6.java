package com.intellij.ide.x.Y;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * A licensing client with a lifecycle (started, stopped); {@link #Y_19()} is the flow guard that every
 * licensing client consults: null while the code does its work.
 */
public abstract class x6 extends com.intellij.ide.x.i {
  /**
   * Nothing in this class assigns the field, so Y_19() returns null.
   */
  private static com.intellij.ide.x.i[] guard;

  protected x6(long key, YK source) {
  }

  public static com.intellij.ide.x.i[] Y_19() {
    return guard;
  }

  protected abstract boolean E(long key);

  protected abstract boolean f(long key);

  protected abstract void r_3(long key);

  protected abstract void s_3(long key);

  /** The base loads nothing: its value is complete at once. */
  @Override
  public Deferred Y_16(int keyHigh, int keyMiddle, short keyLow) {
    // Already completed with null, so awaiting it never suspends.
    return CompletableDeferredKt.CompletableDeferred((Object) null);
  }

  /** Stopping: the base holds nothing to release. */
  protected void Y_17(long key) {
  }
}
