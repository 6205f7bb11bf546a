package com.intellij.ide.remote;

public class ActionRegistry {
  public static Context[] getContexts() { return null; }
  public static SessionContext[] getSessions() { return null; }
  public static Marker[] markers() { return null; }
  public static com.intellij.ide.session.Flag[] flags() { return null; }
}
