// Stand-in for the host IDE platform's disposer: a tree of disposables; disposing a parent disposes its
// children first, each once.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new IdentityHashMap<>();

  public static Disposable newDisposable() {
    return new Disposable() {
      @Override
      public void dispose() {
      }
    };
  }

  public static synchronized void register(Disposable parent, Disposable child) {
    children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> owned;
    synchronized (Disposer.class) {
      owned = children.remove(disposable);
    }
    // Children go in registration order; the platform disposes the last registered first.
    if (owned != null) owned.forEach(Disposer::dispose);
    disposable.dispose();
  }
}
