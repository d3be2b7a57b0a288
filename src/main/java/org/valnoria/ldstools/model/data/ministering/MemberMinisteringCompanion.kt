/*
 * Holds one ministering companion's identity keys, unit number, display name and sort name.
 */
package org.valnoria.ldstools.model.data.ministering

data class MemberMinisteringCompanion(
    val individualUuid: String,
    val householdUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String,
)
