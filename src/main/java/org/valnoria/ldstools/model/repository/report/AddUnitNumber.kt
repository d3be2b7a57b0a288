/*
 * Adds a unit number to a set, where duplicates collapse.
 */
package org.valnoria.ldstools.model.repository.report

internal fun MutableSet<Long>.addUnitNumber(unitNumber: Long) {
    add(unitNumber)
}
