/*
 * Returns the first unit number in the list, or null when empty.
 */
package org.valnoria.ldstools.model.data.temple

fun firstAssignedTemple(unitNumbers: List<Long>) = unitNumbers.firstOrNull()
