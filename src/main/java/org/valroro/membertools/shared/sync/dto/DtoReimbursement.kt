package org.valroro.membertools.shared.sync.dto

import java.security.MessageDigest
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData
import kotlinx.serialization.Serializable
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
    fun sha256(): String =
        MessageDigest.getInstance("SHA-256").digest(toString().toByteArray())
            .joinToString("") { "%02x".format(it) }

    // A reimbursement without a unit number yields no SyncData
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let { SyncData(FeatureType.FINANCES_REIMBURSEMENTS, it) }
}
