/*
 * Serializable minimum-requirement record; absent fields decode to zero limits with updateRequired
 * true.
 */
package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

@Serializable
data class MinimumSoftwareRequirementsDto(
    val minSdk: Int = 0,
    val minVersionCode: Int = 0,
    val updateRequired: Boolean = true,
)
