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
        val digest = SHA256()
        val longBuffer = ByteArray(8)
        fun Long?.hashLong() = this?.let { longBuffer.update(it); digest.update(longBuffer) }
        fun String?.hashText() = this?.let { digest.update(it.encodeToByteArray()) }
        fun Boolean?.hashFlag() = this?.let { digest.update(if (it) 1.toByte() else 0.toByte()) }
        id.hashLong()
        unitNumber.hashLong()
        accountId.hashLong()
        status.hashText()
        payee?.let { digest.updateApprover(it) }
        paymentMethodId.hashLong()
        advancement.hashFlag()
        referenceNumber.hashText()
        purpose.hashText()
        charges?.forEach { digest.updateCharge(it, longBuffer) }
        receipts?.forEach { digest.updateReceipt(it) }
        submittedBy?.let { digest.updateApprover(it) }
        submittedDate?.format().hashText()
        approvedRejectedBy?.let { digest.updateApprover(it) }
        approvedRejectedDate?.format().hashText()
        reasonForRejection.hashText()
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    // A reimbursement without a unit number yields no SyncData
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let { SyncData(FeatureType.FINANCES_REIMBURSEMENTS, it) }
}
