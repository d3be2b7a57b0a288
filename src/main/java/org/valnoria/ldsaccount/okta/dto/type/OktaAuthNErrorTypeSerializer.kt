/*
 * Encodes OktaAuthNErrorType as its errorCode string rather than its constant name, so the wire
 * form is the code itself. Decoding scans the constants in declaration order for an exact,
 * case-sensitive match and falls back to UNSUPPORTED, logging a warning with the raw code.
 */
package org.valnoria.ldsaccount.okta.dto.type

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNErrorTypeSerializer : KSerializer<OktaAuthNErrorType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNErrorTypeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: OktaAuthNErrorType) {
        encoder.encodeString(value.errorCode)
    }

    override fun deserialize(decoder: Decoder): OktaAuthNErrorType {
        val errorCode = decoder.decodeString()
        // For example "E0000004" decodes to AUTHENTICATION_FAILED, while "e0000004" or an unlisted
        // code decodes to UNSUPPORTED and logs a warning.
        return (OktaAuthNErrorType.entries
            .firstOrNull { it.errorCode == errorCode }
            ?: OktaAuthNErrorType.UNSUPPORTED)
            .also {
                if (it == OktaAuthNErrorType.UNSUPPORTED) {
                    Logger.w { "Unsupported Error Code [$errorCode]" }
                }
            }
    }
}
