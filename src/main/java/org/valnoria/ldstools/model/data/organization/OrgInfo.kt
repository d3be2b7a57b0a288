/*
 * Immutable record pairing an organization's number, UUID, type and name with four access flags.
 */
package org.valnoria.ldstools.model.data.organization

data class OrgInfo(
    val unitNumber: Long,
    val orgUuid: String,
    val orgType: String,
    val name: String,
    val hasClassMembers: Boolean,
    val hasCallings: Boolean,
    val hasReportsAccess: Boolean,
    val showAllMembers: Boolean,
)
