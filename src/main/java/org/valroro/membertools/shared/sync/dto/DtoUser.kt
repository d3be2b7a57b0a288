/*
 * Holds one user's membership flags, unit lists, proxy and developer flags, and identity fields as
 * a serializable value; every property is nullable, so any may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every key to be present, though its value may be
 * null.
 */
@Serializable
data class DtoUser(
    val member: Boolean?,
    val authorized: Boolean?,
    val homeUnits: List<Long>?,
    val parentUnits: List<Long>?,
    val leaderParentUnits: List<Long>?,
    val proxyUser: Boolean?,
    val proxyUnit: Boolean?,
    val proxyEdit: Boolean?,
    val developer: Boolean?,
    val username: String?,
    val accountId: Long?,
    val uuid: String?,
    val individualId: Long?,
    val mrn: String?,
    val preferredName: String?,
    val preferredLanguage: String?,
    val country: String?
)
