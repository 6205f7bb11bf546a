package com.intellij.ide.remote;

/** Flow guards: null while the code does its work. */
public class ActionRegistry {
  private static Context[] guard;
  private static SessionContext[] guard1;
  private static Marker[] guard2;
  private static com.intellij.ide.session.Flag[] guard3;

  /**
   * Each getter returns its array itself, not a copy. No setter exists in this class.
   */
  public static Context[] getContexts() {
    return guard;
  }
  public static SessionContext[] getSessions() {
    return guard1;
  }
  public static Marker[] markers() {
    return guard2;
  }
  public static com.intellij.ide.session.Flag[] flags() {
    return guard3;
  }
}
