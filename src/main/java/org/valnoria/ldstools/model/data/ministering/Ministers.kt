/*
 * Holds a minister's identifiers and preferred name; every field is nullable.
 */
package org.valnoria.ldstools.model.data.ministering

data class Ministers(
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val unitNumber: Long?,
    val preferredName: String?,
)
