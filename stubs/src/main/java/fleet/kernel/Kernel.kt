// Stand-in for the frontend kernel: the database snapshot of the bound context, the transactor in a coroutine's
// context, and waiting until the kernel has seen a vector clock (the stand-in's kernel has seen every change, so the
// wait ends at once).
package fleet.kernel

import com.jetbrains.rhizomedb.DB
import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TimedOutWaitingForClockException(message: String) : RuntimeException(message)

class Transactor : AbstractCoroutineContextElement(Transactor) {
  companion object Key : CoroutineContext.Key<Transactor>
}

fun db(): DB = DbContext.current().impl as DB

@Suppress("UnusedReceiverParameter")
suspend fun CompressedVectorClock.await() {}
