/*
 * Flips an element's membership in a mutable list and returns that list.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

internal fun <E> MutableList<E>.toggle(e: E) = apply { if (!remove(e)) add(e) }
