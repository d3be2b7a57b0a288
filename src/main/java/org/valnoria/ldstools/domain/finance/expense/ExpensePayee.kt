/*
 * Describes who an expense pays; every field here may be absent.
 */
package org.valnoria.ldstools.domain.finance.expense

interface ExpensePayee {
    val id: String?
    val memberUuid: String?
    val unitNumber: Long?
    val name: String?
    val fallbackName: String?
}
