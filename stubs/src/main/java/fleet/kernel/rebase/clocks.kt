// Stand-in for the frontend kernel's rebasing: the client's vector clock in a database snapshot.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DB
import fleet.util.VectorClock

fun DB.getClientClock(): VectorClock? = clientClock
