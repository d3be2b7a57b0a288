/*
 * Describes one payment method tied to an account and unit, with rules on editing its reference
 * number.
 */
package org.valnoria.ldstools.database.finance.entities.payment

import org.valroro.membertools.shared.sync.data.PaymentType

data class PaymentMethod(
    val id: Long,
    val accountId: Long,
    val unitNumber: Long,
    val type: PaymentType,
    val name: String,
    val referenceNumberEditable: Boolean,
    val referenceNumberMaxLength: Int,
)
