/*
 * Wraps one nullable member partial date as a birthdate value.
 */
package org.valnoria.ldstools.database.member.individual

import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class Birthdate(
    val date: MemberPartialDateImpl?,
)
