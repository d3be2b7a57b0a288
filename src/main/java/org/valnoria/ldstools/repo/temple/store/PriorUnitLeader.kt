/*
 * Holds a prior unit leader's contact details. Unit name and email are nullable, and phones is
 * non-null.
 */
package org.valnoria.ldstools.repo.temple.store

data class PriorUnitLeader(
    val displayName: String,
    val unitName: String?,
    val email: String?,
    val phones: List<String>,
)
