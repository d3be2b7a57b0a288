/*
 * Holds one user's profile, unit memberships and permission flags as a mutable data class. Every
 * property has a default, so a fresh instance starts with empty strings and lists, zeros and
 * false.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, and equals, hashCode and copy cover all eighteen properties.
 */
data class DtoUserInfo(
    var username: String = "",
    var ldsAccountId: Long = 0L,
    var individualId: Long = 0L,
    var uuid: String = "",
    var preferredName: String = "",
    var preferredLanguage: String = "",
    var member: Boolean = false,
    var authorized: Boolean = false,
    var country: String = "",
    var homeUnits: List<Long> = listOf(),
    var parentUnits: List<Long> = listOf(),
    var leaderParentUnits: List<Long> = listOf(),
    var templeUnits: List<Long> = listOf(),
    var templeNearest: List<Long> = listOf(),
    var developer: Boolean = false,
    var proxyUser: Boolean = false,
    var proxyUnit: Boolean = false,
    var proxyEdit: Boolean = false,
)
