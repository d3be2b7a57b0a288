/*
 * Holds one dependency's entry from the acknowledgments JSON, and every field is optional with a
 * null default.
 */
package org.valnoria.mobile.about.ux.about

import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseDto(
    val moduleName: String? = null,
    val moduleUrl: String? = null,
    val moduleVersion: String? = null,
    val moduleLicense: String? = null,
    val moduleLicenseUrl: String? = null,
)
