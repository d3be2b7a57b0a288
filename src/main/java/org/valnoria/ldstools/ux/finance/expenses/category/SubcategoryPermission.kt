/*
 * Immutable subcategory row state with an id and name, plus separate enabled and checked flags.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

data class SubcategoryPermission(val id: Long, val name: String, val enabled: Boolean, val checked: Boolean)
