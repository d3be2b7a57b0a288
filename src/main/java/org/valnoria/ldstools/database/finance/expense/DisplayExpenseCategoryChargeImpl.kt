/*
 * Data class carrying one expense charge's category and recipient fields, mostly nullable, plus
 * three body properties that stay mutable after construction.
 */
package org.valnoria.ldstools.database.finance.expense

import org.valnoria.ldstools.core.finance.FinanceCategoryType
import org.valnoria.ldstools.domain.finance.expense.DisplayExpenseCategoryCharge

data class DisplayExpenseCategoryChargeImpl(
    override val id: String,
    override val categoryId: String?,
    override val categoryUnitNumber: Long?,
    override val name: String?,
    override val parentName: String?,
    override val type: FinanceCategoryType?,
    override val tax: Boolean?,
    override val taxable: Boolean?,
    override val amount: Long,
    override val recipientId: String?,
    override val recipientUnitNumber: Long?,
    override val recipientName: String?,
    override val recipientMemberUuid: String?,
) : DisplayExpenseCategoryCharge {
    /**
     * Like errorArgs and recipientPhotoRef, this body property is outside equals, hashCode and
     * copy, so two charges differing only here compare equal.
     */
    override var error: Int? = null

    override var errorArgs: List<Any>? = null

    override var recipientPhotoRef: Any? = null
}
