/*
 * Read-only view of a position a member holds, with optional organization, sustained date and
 * set-apart flag.
 */
package org.valnoria.ldstools.database.member.entities.position

import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class MemberPosition(
    val name: String,
    val unitName: String,
    val organizationName: String?,
    val sustained: MemberPartialDateImpl?,
    val setApart: Boolean?
)
