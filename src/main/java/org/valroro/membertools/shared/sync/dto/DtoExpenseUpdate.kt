/*
 * Plain data class describing an expense update, with payee and charges held as nested update
 * DTOs.
 */
package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class DtoExpenseUpdate(
    val id: Long?,
    val reimbursementId: Long?,
    val unitNumber: Long,
    val accountId: Long,
    val status: String?,
    val advancement: Boolean?,
    val payee: DtoParticipantUpdate,
    val purpose: String,
    val charges: List<DtoCategoryChargeUpdate>,
    val paymentMethodId: Long?,
    val referenceNumber: String?,
    val submittedDate: PartialDate,
    val approvedRejectedDate: PartialDate?,
    val reasonForRejection: String?,
    val receiptIds: List<String>?
)
