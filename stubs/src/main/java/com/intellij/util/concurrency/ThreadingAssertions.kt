// Stand-in for the host IDE platform's threading assertions: code that must run on the UI thread checks it.
package com.intellij.util.concurrency

import java.awt.EventQueue

object ThreadingAssertions {
  @JvmStatic
  fun assertEventDispatchThread() = check(EventQueue.isDispatchThread()) { "must run on the event dispatch thread" }
}
