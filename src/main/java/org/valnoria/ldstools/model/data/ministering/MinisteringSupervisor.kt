/*
 * Holds a supervisor's identifiers, unit number and display name as an immutable value.
 */
package org.valnoria.ldstools.model.data.ministering

data class MinisteringSupervisor(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String,
)
