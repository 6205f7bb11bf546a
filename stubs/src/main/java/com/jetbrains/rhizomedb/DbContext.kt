// Stand-in for the frontend kernel's database context: bound on a thread while it reads or changes the database.
package com.jetbrains.rhizomedb

import fleet.util.VectorClock

interface DbContext<out Q> {
  val impl: Q

  companion object {
    private val bound = ThreadLocal<DbContext<*>?>()

    @JvmStatic
    fun isBound(): Boolean = bound.get() != null

    @JvmStatic
    fun current(): DbContext<*> = bound.get() ?: error("no database context on this thread")
  }
}

/** A snapshot of the database: the client's clock is the changes it has seen. */
class DB(val clientClock: VectorClock?)
