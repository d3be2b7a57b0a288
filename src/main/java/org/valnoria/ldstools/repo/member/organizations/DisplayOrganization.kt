/*
 * Immutable record naming an organization within a unit, with its type held as free text.
 */
package org.valnoria.ldstools.repo.member.organizations

data class DisplayOrganization(
    val uuid: String,
    val unitNumber: Long,
    val name: String,
    val type: String,
)
