/*
 * Holds one proxy search outcome: an optional user match, the matched units, and whether
 * coordinates were available.
 */
package org.valnoria.ldstools.model.repository

import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

data class ProxySearchResult(
    val user: UserSearchResult?,
    val units: List<AdditionalUnit>,
    val hasCoordinates: Boolean?
)
