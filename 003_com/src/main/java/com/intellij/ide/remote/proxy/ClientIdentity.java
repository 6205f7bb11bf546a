package com.intellij.ide.remote.proxy;

/**
 * The key of a value in a shared model; its identity is the key. {@link #current()} and
 * {@link #getMarker()} are flow guards: null while the code does its work.
 */
public class ClientIdentity<T> {
  /**
   * ERROR and INFO share a value type but are separate instances, so they are separate keys.
   */
  public static final ClientIdentity<ActionGroupItem> ERROR = new ClientIdentity<>();
  public static final ClientIdentity<ActionGroupItem> INFO = new ClientIdentity<>();
  public static final ClientIdentity<Object> VISITOR = new ClientIdentity<>();

  private static String marker;

  public static String current() {
    return marker;
  }

  /**
   * Returns the same field as current().
   */
  public static String getMarker() {
    return marker;
  }
}
