// Stand-in for the rd framework's scheduler: where queued actions run.
package com.jetbrains.rd.util.reactive

/**
 * Only queue is here; rd's IScheduler also has isActive and flush.
 */
interface IScheduler {
  fun queue(action: () -> Unit)
}
