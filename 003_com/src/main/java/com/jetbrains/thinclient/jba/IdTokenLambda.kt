/*
 * A two-argument suspend lambda that, run in a coroutine scope, returns the id token held by the
 * listener's jbaInfoService. invoke builds a fresh instance through create and runs invokeSuspend
 * once with a successful Unit result. The companion builds the error message for the state check
 * once, at class initialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.jba

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class IdTokenLambda(
    private val listener: ThinClientJbaInfoModelListener,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<String>, Any?> {
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val x: Long = 18640005469937
        val controlFlag = ThinClientJbaInfoModelListener.controlFlag()
        return try {
            // a non-zero flag skips the state check
            if (controlFlag == 0) {
                // label is never advanced here, so a fresh instance from invoke always passes this
                // check.
                if (label != 0) throw IllegalStateException(stateErrorMessage)
                // Rethrows the failure if the resumed result carries one.
                result.throwOnFailure()
            }
            listener.jbaInfoService.idToken
        } catch (e: IllegalStateException) {
            // passThrough returns its argument, so the exception propagates unchanged.
            throw passThrough(e)
        }
    }

    /**
     * value is ignored; the new instance shares this listener and completes into the given
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it = IdTokenLambda(listener, completion as Continuation<Any?>)
        return it as Continuation<kotlin.Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<String>): Any? {
        return (create(p1, p2) as IdTokenLambda).invokeSuspend(Result.success(Unit))
    }

    companion object {
        private val stateErrorMessage: String
        private fun passThrough(e: IllegalStateException): IllegalStateException {
            return e
        }

        init {
            val array: CharArray = "".toCharArray()
            val length: Int = array.size
            var i = 0
            // each char is xored with 18 and a key cycling every seven positions;
            // the first char is decoded before the length is checked
            do {
                val key = when (i % 7) {
                    0 -> 110
                    1 -> 83
                    2 -> 53
                    3 -> 61
                    4 -> 91
                    5 -> 73
                    else -> 76
                }
                array[i] = (array[i].code xor (18 xor key)).toChar()
                i++
            } while (i < length)
            // Interned so the message is a single shared instance.
            stateErrorMessage = String(array).intern()
        }
    }
}
