/*
 * Serializable wrapper that holds the list of dependency license entries.
 */
package org.valnoria.mobile.about.ux.about

import kotlinx.serialization.Serializable

@Serializable
internal data class LicensesDto(
    val dependencies: List<LicenseDto>
)
