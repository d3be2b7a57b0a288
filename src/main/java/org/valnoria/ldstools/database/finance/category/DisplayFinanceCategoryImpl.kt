/*
 * Row shape Room fills from category queries that add a parentName column, exposed as the domain
 * DisplayFinanceCategory. parentName is null when no parent row matches.
 */
package org.valnoria.ldstools.database.finance.category

import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory

data class DisplayFinanceCategoryImpl(
    override val id: String,
    override val refId: String?,
    override val accountId: Long,
    override val unitNumber: Long,
    override val parentId: String?,
    override val name: String,
    override val parentName: String?,
    override val tax: Boolean?
) : DisplayFinanceCategory
