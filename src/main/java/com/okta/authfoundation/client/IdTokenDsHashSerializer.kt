/*
 * Reads and writes an IdTokenDsHash as a structure with a single optional, nullable string element
 * named ds_hash. Decoding loops over the element indexes the decoder reports until it signals
 * completion, and sets a bit mask for each element that was seen. It then passes that mask and the
 * value to the IdTokenDsHash constructor. Encoding writes ds_hash only when it is non-null or the
 * format asks for default values.
 */
package com.okta.authfoundation.client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object `IdTokenDsHash$$serializer` : GeneratedSerializer<IdTokenDsHash> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.okta.authfoundation.client.IdTokenDsHash", `IdTokenDsHash$$serializer`, 1).apply {
            // Marked optional, so input without ds_hash decodes instead of failing.
            addElement("ds_hash", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): IdTokenDsHash = decoder.decodeStructure(descriptor) {
        var bitMap = 0
        var value0: String? = null
        var complete = false
        while (!complete) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    value0 = decodeNullableSerializableElement(descriptor, index, String.serializer(), value0)
                    // Bit 0 records that ds_hash was present: an explicit null gives mask 1 and
                    // value null, while a missing key gives mask 0 and value null.
                    bitMap = bitMap or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        IdTokenDsHash(bitMap, value0)
    }

    override fun serialize(encoder: Encoder, value: IdTokenDsHash) {
        encoder.encodeStructure(descriptor) {
            // A null ds_hash is left out unless the format requests defaults, so such a value
            // encodes as an empty structure.
            if (shouldEncodeElementDefault(descriptor, 0) || value.dsHash != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.dsHash)
            }
        }
    }
}
