/*
 * Encodes HttpLogLevel as its enum name string and decodes it back, so DevInfoDto's httpLogLevel
 * field travels as a plain string.
 */
package org.valnoria.dev.library

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HttpLogLevelSerializer : KSerializer<HttpLogLevel> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HttpLogLevelSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: HttpLogLevel) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): HttpLogLevel {
        return try {
            HttpLogLevel.valueOf(decoder.decodeString())
        } catch (e: Exception) {
            HttpLogLevel.NONE
        }
    }
}
