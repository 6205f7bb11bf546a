// Stand-in for the frontend kernel's vector clocks: per replica, the last change seen from it; the compressed form that
// travels in RPC metadata (as JSON); and the coroutine element that sends calls without causality.
package fleet.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CompressedVectorClock(val clock: Map<Int, Long>) {
  companion object {
    private val mapSerializer = MapSerializer(Int.serializer(), Long.serializer())

    fun serializer(): KSerializer<CompressedVectorClock> = object : KSerializer<CompressedVectorClock> {
      override val descriptor: SerialDescriptor = mapSerializer.descriptor

      override fun serialize(encoder: Encoder, value: CompressedVectorClock) = mapSerializer.serialize(encoder, value.clock)

      override fun deserialize(decoder: Decoder): CompressedVectorClock = CompressedVectorClock(mapSerializer.deserialize(decoder))
    }
  }
}

interface VectorClock {
  fun compressed(): CompressedVectorClock
}

class WithoutCausalityContextElement : AbstractCoroutineContextElement(WithoutCausalityContextElement) {
  companion object Key : CoroutineContext.Key<WithoutCausalityContextElement>
}
