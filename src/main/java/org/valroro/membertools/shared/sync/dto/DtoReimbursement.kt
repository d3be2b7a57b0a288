/*
 * Holds a reimbursement as decoded from JSON, together with a content hash and a sync marker.
 * sha256 feeds the fields into one SHA-256 digest in declaration order, so two copies with equal
 * fields give the same hash. mapToSyncData ties the record to its unit for the reimbursements
 * feature.
 */
package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData
import kotlinx.serialization.Serializable
import org.kotlincrypto.hash.sha2.SHA256
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * A reimbursement request of a unit account as the server holds it. Status carries the name of an ExpenseStatus value.
 */
@Serializable
data class DtoReimbursement(
    val id: Long? = null,
    val unitNumber: Long? = null,
    val accountId: Long? = null,
    val status: String? = null,
    val payee: DtoParticipant? = null,
    val paymentMethodId: Long? = null,
    val advancement: Boolean? = null,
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
        // The feed order is part of the hash; reordering these steps changes every digest, and
        // stored hashes would no longer match.
        val digest = SHA256()
        // One 8-byte scratch buffer is reused by every Long write instead of allocating one per
        // field.
        val longBuffer = ByteArray(8)
        digest.updateLong(id, longBuffer)
        digest.updateLong(unitNumber, longBuffer)
        digest.updateLong(accountId, longBuffer)
        digest.updateText(status)
        // A null payee, submittedBy or approver feeds no bytes at all.
        payee?.let { digest.updateApprover(it) }
        digest.updateLong(paymentMethodId, longBuffer)
        digest.updateFlag(advancement)
        digest.updateText(referenceNumber)
        digest.updateText(purpose)
        // Lists are hashed in their order, so reordered charges or receipts change the digest; a
        // null list and an empty list both add nothing.
        charges?.forEach { digest.updateCharge(it, longBuffer) }
        receipts?.forEach { digest.updateReceipt(it) }
        submittedBy?.let { digest.updateApprover(it) }
        // Dates enter the hash as their formatted text.
        digest.updateText(submittedDate?.format())
        approvedRejectedBy?.let { digest.updateApprover(it) }
        digest.updateText(approvedRejectedDate?.format())
        digest.updateText(reasonForRejection)
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters; a
        // signed byte such as -1 formats as ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    // A reimbursement without a unit number yields no SyncData
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let { SyncData(FeatureType.FINANCES_REIMBURSEMENTS, it) }
}
