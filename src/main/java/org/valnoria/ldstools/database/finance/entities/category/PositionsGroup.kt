/*
 * Wraps a list of Long positions; data-class equality compares the lists element by element.
 */
package org.valnoria.ldstools.database.finance.entities.category

data class PositionsGroup(
    val positions: List<Long>,
)
