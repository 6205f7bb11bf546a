// Stand-in for the host IDE platform's executor on the event dispatch thread.
package com.intellij.util.concurrency;

import java.awt.EventQueue;
import java.util.concurrent.Executor;

public class EdtExecutorService implements Executor {
  private static final EdtExecutorService instance = new EdtExecutorService();

  public static EdtExecutorService getInstance() {
    return instance;
  }

  @Override
  public void execute(Runnable command) {
    EventQueue.invokeLater(command);
  }
}
