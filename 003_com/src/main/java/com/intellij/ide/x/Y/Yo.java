package com.intellij.ide.x.Y;

import com.intellij.ide.errorreport.N;
import com.intellij.openapi.application.ApplicationManager;
import java.util.concurrent.Future;

/** Hands the application to the callback on the event thread, unless the work it follows was cancelled. */
public class Yo implements Runnable {
  private final Future future;
  private final N callback;

  public Yo(Future future, N callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    // Cancellation is checked once, when run starts. A cancel that comes after the check does not
    // stop the callback, and a future that failed or is still running lets it through.
    if (!future.isCancelled()) callback.Y(ApplicationManager.getApplication());
  }
}
