/*
 * Encodes OktaAuthNFactorType as its serializedName rather than its constant name. It decodes by
 * an exact match on that string and falls back to UNKNOWN, logging a warning.
 */
package org.valnoria.ldsaccount.okta.dto.type

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNFactorTypeSerializer : KSerializer<OktaAuthNFactorType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorTypeSerializer", PrimitiveKind.STRING)
    /**
     * Writing serializedName keeps this method in step with deserialize, which never matches
     * constant names such as "TOTP".
     */
    override fun serialize(encoder: Encoder, value: OktaAuthNFactorType) {
        encoder.encodeString(value.serializedName)
    }

    override fun deserialize(decoder: Decoder): OktaAuthNFactorType {
        val serializedName = decoder.decodeString()
        // For example "token:software:totp" gives TOTP, while "TOTP" or "Push" gives UNKNOWN and a
        // warning.
        return (OktaAuthNFactorType.entries
            .firstOrNull { it.serializedName == serializedName }
            ?: OktaAuthNFactorType.UNKNOWN)
            .also {
                if (it == OktaAuthNFactorType.UNKNOWN) {
                    Logger.w { "Unknown FactorType [$serializedName]" }
                }
            }
    }
}
