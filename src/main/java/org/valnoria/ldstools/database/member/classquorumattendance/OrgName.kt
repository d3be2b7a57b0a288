/*
 * Holds a uuid string and a name string as one value.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

data class OrgName(
    val uuid: String,
    val name: String,
)
