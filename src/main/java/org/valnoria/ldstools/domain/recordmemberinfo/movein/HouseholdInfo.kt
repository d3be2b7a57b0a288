/*
 * Pairs a household UUID with how many individuals it holds.
 */
package org.valnoria.ldstools.domain.recordmemberinfo.movein

data class HouseholdInfo(
    val householdUuid: String,
    val individualCount: Int,
)
