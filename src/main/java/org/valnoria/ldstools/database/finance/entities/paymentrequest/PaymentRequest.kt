/*
 * Records a payment request on an account. The payee is named in one of two ways: by UUID and unit
 * number, or by name and optional address. The primary constructor takes every field. Each
 * secondary constructor fills one payee form, leaves the other as null, and starts purpose, worker
 * and error as null.
 */
package org.valnoria.ldstools.database.finance.entities.paymentrequest

import java.time.LocalDate

data class PaymentRequest(
    val id: String,
    val payeeUuid: String?,
    val payeeUnitNumber: Long?,
    val payeeName: String?,
    val payeeAddress: String?,
    val unitNumber: Long,
    val accountId: Long,
    val purpose: String?,
    val date: LocalDate,
    val workerId: String?,
    val error: String?,
) {
    /**
     * The date comes from LocalDate.now(), so it follows the system clock and default time zone
     * when the request is created.
     */
    constructor(
        id: String,
        payeeUuid: String,
        payeeUnitNumber: Long,
        unitNumber: Long,
        accountId: Long,
    ) : this(
        id = id,
        payeeUuid = payeeUuid,
        payeeUnitNumber = payeeUnitNumber,
        payeeName = null,
        payeeAddress = null,
        unitNumber = unitNumber,
        accountId = accountId,
        purpose = null,
        date = LocalDate.now(),
        workerId = null,
        error = null
    )

    /**
     * Only the name is required here; payeeAddress may still be null.
     */
    constructor(
        id: String,
        payeeName: String,
        payeeAddress: String?,
        unitNumber: Long,
        accountId: Long,
    ) : this(
        id = id,
        payeeUuid = null,
        payeeUnitNumber = null,
        payeeName = payeeName,
        payeeAddress = payeeAddress,
        unitNumber = unitNumber,
        accountId = accountId,
        purpose = null,
        date = LocalDate.now(),
        workerId = null,
        error = null
    )
}
