/*
 * Value holding an organization's uuid and name and whether it has members.
 */
package org.valnoria.ldstools.repo.member.classquorumattendance

data class OrgFilter(
    val uuid: String,
    val name: String,
    val hasMembers: Boolean,
)
