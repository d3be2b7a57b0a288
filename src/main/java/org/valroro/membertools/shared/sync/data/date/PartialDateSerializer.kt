/*
 * Encodes PartialDate for kotlinx.serialization as a single string primitive: serialize writes
 * format() and deserialize hands the text back to parse.
 */
package org.valroro.membertools.shared.sync.data.date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class PartialDateSerializer : KSerializer<PartialDate> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PartialDate", PrimitiveKind.STRING)

    /**
     * "2021" decodes with a null month and day, while "2021-2-05" fails on its one-digit month and
     * throws IllegalArgumentException out of decoding.
     */
    override fun deserialize(decoder: Decoder): PartialDate = PartialDate.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: PartialDate) {
        encoder.encodeString(value.format())
    }
}
