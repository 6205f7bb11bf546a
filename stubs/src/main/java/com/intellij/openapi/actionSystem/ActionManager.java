// Stand-in for the host IDE platform's action registry: the actions that the plugins declared, each made
// once on first use.
package com.intellij.openapi.actionSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private static final ActionManager instance = new ActionManager();

  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return instance;
  }

  public AnAction getAction(String id) {
    String className = host.Host.INSTANCE.getActions().get(id);
    if (className == null || className.isEmpty()) return null;
    return actions.computeIfAbsent(id, key -> {
      try {
        return (AnAction) host.Host.INSTANCE.create(Class.forName(className), null, host.Host.INSTANCE.getApplication().getCoroutineScope());
      }
      catch (ClassNotFoundException e) {
        throw new IllegalStateException("action " + id + ": " + e, e);
      }
    });
  }
}
