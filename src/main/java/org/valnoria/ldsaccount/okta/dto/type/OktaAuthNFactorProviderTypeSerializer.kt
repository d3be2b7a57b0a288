/*
 * Encodes OktaAuthNFactorProviderType as its constant name and decodes it by an exact,
 * case-sensitive name match, so any string that names no constant quietly becomes UNKNOWN.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNFactorProviderTypeSerializer : KSerializer<OktaAuthNFactorProviderType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorProviderTypeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: OktaAuthNFactorProviderType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): OktaAuthNFactorProviderType {
        val name = decoder.decodeString()
        // For example "GOOGLE" decodes to GOOGLE, but "google" or "OTHER" decodes to UNKNOWN.
        // Unlike the error-code serializer, this one logs no warning.
        return OktaAuthNFactorProviderType.entries
            .firstOrNull { it.name == name }
            ?: OktaAuthNFactorProviderType.UNKNOWN
    }
}
