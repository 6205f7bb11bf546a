package com.intellij.ide.x;

/**
 * A licensing client: where licences come from (Y_3), its parts (Y_13 to Y_15) and its asynchronous
 * load (Y_16). {@link #Y()} is a flow guard: null while the code does its work.
 */
public abstract class i {
  /**
   * Nothing in this class assigns the field, so Y() returns null.
   */
  private static String[] guard;

  public static String[] Y() {
    return guard;
  }

  /** Where the client's licences come from; the base client has no source of its own. */
  public Iterable Y_3(int keyHigh, int keyMid, short keyLow) {
    // List.of() is empty and unmodifiable, so callers must not add to it. Subclasses with a source
    // override this method.
    return java.util.List.of();
  }

  /** A client answers no by default. */
  public boolean V(long seed) {
    // Always false unless a subclass overrides it.
    return false;
  }

  /** A change of a setting; a client that keeps none ignores it. */
  public void Y(int keyHigh, int keyMid, String name, String value, short keyLow, K context) {
  }

  public abstract void Y(d item, long seed);

  public abstract L Y_13(long seed);

  public abstract E Y_14(int keyHigh, int keyMid, short keyLow);

  public abstract String x(long seed);

  public abstract U Y_15(long seed);

  public abstract kotlinx.coroutines.Deferred Y_16(int keyHigh, int keyMid, short keyLow);
}
