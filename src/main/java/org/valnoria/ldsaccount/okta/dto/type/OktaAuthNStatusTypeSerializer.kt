/*
 * Encodes OktaAuthNStatusType as its constant name and decodes it by an exact, case-sensitive name
 * match, falling back to UNKNOWN without logging.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OktaAuthNStatusTypeSerializer : KSerializer<OktaAuthNStatusType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNStatusTypeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: OktaAuthNStatusType) {
        return encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): OktaAuthNStatusType {
        val name = decoder.decodeString()
        // For example "MFA_REQUIRED" decodes to MFA_REQUIRED, while "mfa_required" or any unlisted
        // status becomes UNKNOWN. Callers must therefore handle UNKNOWN as a possible result.
        return OktaAuthNStatusType.entries
            .firstOrNull { it.name == name }
            ?: OktaAuthNStatusType.UNKNOWN
    }
}
