/*
 * Encodes OktaAuthNFactorResultType as its constant name and decodes it by an exact name match,
 * falling back to UNKNOWN without logging.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNFactorResultTypeSerializer : KSerializer<OktaAuthNFactorResultType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorResultTypeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: OktaAuthNFactorResultType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): OktaAuthNFactorResultType {
        val name = decoder.decodeString()
        // For example "PASSCODE_REPLAYED" decodes to PASSCODE_REPLAYED, while "success" or any
        // unlisted value becomes UNKNOWN. UNKNOWN itself encodes as "UNKNOWN" and decodes back to
        // the same constant.
        return OktaAuthNFactorResultType.entries
            .firstOrNull { it.name == name }
            ?: OktaAuthNFactorResultType.UNKNOWN
    }
}
