package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * A payment request as posted to the server: the account and payee it is for, its purpose and the
 * amount charged to each category.
 */
@Serializable
data class DtoReimbursementUpdate(
    val id: String?,
    val unitNumber: Long,
    val accountId: Long,
    val purpose: String,
    val memberId: Long?,
    val payeeUuid: String?,
    val payeeName: String?,
    val payeeAddress: String?,
    val categoryAmounts: List<DtoCategoryCharge>,
)
