/*
 * Immutable pair of a household id and its display name, compared by both.
 */
package org.valnoria.ldstools.model.component

data class HtFamilyAssignmentWithName(val householdId: Long, val name: CharSequence)
