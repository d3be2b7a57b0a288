/*
 * Pairs an organization's uuid with its display name.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

data class OrgName(
    val uuid: String,
    val name: String,
)
