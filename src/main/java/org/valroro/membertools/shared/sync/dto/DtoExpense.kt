package org.valroro.membertools.shared.sync.dto

import org.kotlincrypto.core.digest.Digest

/**
 * Absent fields are skipped with no marker, so an approver with only an MRN and one with only a
 * name of the same text hash the same.
 */
fun Digest.updateApprover(approver: DtoParticipant) {
    if (approver.memberMrn != null) {
        update(approver.memberMrn.encodeToByteArray())
    }
    if (approver.memberUuid != null) {
        update(approver.memberUuid.encodeToByteArray())
    }
    if (approver.name != null) {
        update(approver.name.encodeToByteArray())
    }
}

/**
 * Each number present is hashed as 8 little-endian bytes, in the order amount, recipient id,
 * recipient name, category, subcategory; reordering changes every hash.
 */
fun Digest.updateCharge(charge: DtoCategoryCharge, longBuffer: ByteArray) {
    if (charge.amount != null) {
        longBuffer.update(charge.amount)
        update(longBuffer)
    }
    if (charge.recipient != null) {
        if (charge.recipient.id != null) {
            longBuffer.update(charge.recipient.id)
            update(longBuffer)
        }
        if (charge.recipient.name != null) {
            update(charge.recipient.name.encodeToByteArray())
        }
    }
    if (charge.categoryId != null) {
        longBuffer.update(charge.categoryId)
        update(longBuffer)
    }
    if (charge.subcategoryId != null) {
        longBuffer.update(charge.subcategoryId)
        update(longBuffer)
    }
}

// Writes the value into the first 8 bytes, least significant byte first.
fun ByteArray.update(value: Long) {
    this[0] = (value and 0xFF).toByte()
    this[1] = ((value shr 8) and 0xFF).toByte()
    this[2] = ((value shr 16) and 0xFF).toByte()
    this[3] = ((value shr 24) and 0xFF).toByte()
    this[4] = ((value shr 32) and 0xFF).toByte()
    this[5] = ((value shr 40) and 0xFF).toByte()
    this[6] = ((value shr 48) and 0xFF).toByte()
    this[7] = ((value shr 56) and 0xFF).toByte()
}
