/*
 * Immutable record tying a named position group to an account and unit number.
 */
package org.valnoria.ldstools.database.finance.entities.positiongroup

data class FinancePositionGroup(
    val id: Long,
    val accountId: Long,
    val unitNumber: Long,
    val name: String,
)
