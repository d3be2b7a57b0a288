/*
 * Serializable form of the about config JSON, in which any field missing from the JSON becomes
 * null.
 */
package org.valnoria.mobile.about.remoteconfig.about

import kotlinx.serialization.Serializable

@Serializable
internal data class AboutRemoteConfigDto(
    val legalRemoteConfigUrl: String? = null,
    val appListLanguagesUrl: String? = null,
    val appListBaseUrl: String? = null,
)
