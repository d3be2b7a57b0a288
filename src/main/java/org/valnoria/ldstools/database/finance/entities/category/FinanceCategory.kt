/*
 * Holds one finance category as an immutable record tied to an account and unit, with an optional
 * parent id, an optional positions group, flags, a type and a sort order.
 */
package org.valnoria.ldstools.database.finance.entities.category

import org.valroro.membertools.shared.sync.data.CategoryType

data class FinanceCategory(
    val id: String,
    val refId: String?,
    val accountId: Long,
    val unitNumber: Long,
    val parentId: String?,
    val name: String,
    val tax: Boolean?,
    val taxable: Boolean,
    val type: CategoryType,
    val active: Boolean,
    val submitReimbursement: Boolean,
    val expense: Boolean,
    val createSubcategory: Boolean,
    val positionGroups: PositionsGroup?,
    val sortOrder: Int,
)
