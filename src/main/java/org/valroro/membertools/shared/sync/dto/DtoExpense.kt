package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.kotlincrypto.hash.sha2.SHA256
import org.kotlincrypto.core.digest.Digest
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * An expense of a unit account as the server holds it. Status carries the name of an ExpenseStatus value.
 */
@Serializable
data class DtoExpense(
    val id: Long? = null,
    val unitNumber: Long? = null,
    val accountId: Long? = null,
    val status: String? = null,
    val payee: DtoParticipant? = null,
    val paymentMethodId: Long? = null,
    val advancement: Boolean? = null,
    val expenseDistribution: Boolean? = null,
    val referenceNumber: String? = null,
    val purpose: String? = null,
    val charges: List<DtoCategoryCharge>? = null,
    val receipts: List<DtoReceipt>? = null,
    val submittedBy: DtoParticipant? = null,
    @Serializable(with = PartialDateSerializer::class)
    val submittedDate: PartialDate? = null,
    val approvedRejectedBy: DtoParticipant? = null,
    @Serializable(with = PartialDateSerializer::class)
    val approvedRejectedDate: PartialDate? = null,
    val reasonForRejection: String? = null,
) {
    /**
     * Hex SHA-256 of the DTO's content, so a stored copy can tell whether the server's data changed.
     */
    fun sha256(): String {
        val digest = SHA256()
        val longBuffer = ByteArray(8)
        digest.updateLong(id, longBuffer)
        digest.updateLong(unitNumber, longBuffer)
        digest.updateLong(accountId, longBuffer)
        digest.updateText(status)
        payee?.let { digest.updateApprover(it) }
        digest.updateLong(paymentMethodId, longBuffer)
        digest.updateFlag(advancement)
        digest.updateFlag(expenseDistribution)
        digest.updateText(referenceNumber)
        digest.updateText(purpose)
        charges?.forEach { digest.updateCharge(it, longBuffer) }
        receipts?.forEach { digest.updateReceipt(it) }
        submittedBy?.let { digest.updateApprover(it) }
        digest.updateText(submittedDate?.format())
        approvedRejectedBy?.let { digest.updateApprover(it) }
        digest.updateText(approvedRejectedDate?.format())
        digest.updateText(reasonForRejection)
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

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

/**
 * A receipt's id, name and generated flag, each skipped when absent.
 */
fun Digest.updateReceipt(receipt: DtoReceipt) {
    updateText(receipt.id)
    updateText(receipt.name)
    updateFlag(receipt.generated)
}

/**
 * A number as 8 little-endian bytes written through longBuffer; skipped when absent.
 */
fun Digest.updateLong(value: Long?, longBuffer: ByteArray) {
    value?.let { longBuffer.update(it); update(longBuffer) }
}

// Text as its UTF-8 bytes; skipped when absent.
fun Digest.updateText(value: String?) {
    value?.let { update(it.encodeToByteArray()) }
}

// A flag as one byte, 1 or 0; skipped when absent.
fun Digest.updateFlag(value: Boolean?) {
    value?.let { update(if (it) 1.toByte() else 0.toByte()) }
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
