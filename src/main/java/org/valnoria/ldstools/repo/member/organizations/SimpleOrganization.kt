/*
 * Immutable value pairing an organization's UUID string with its display name.
 */
package org.valnoria.ldstools.repo.member.organizations

data class SimpleOrganization(
    val uuid: String,
    val name: String
)
