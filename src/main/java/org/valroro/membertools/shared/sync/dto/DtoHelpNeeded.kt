/*
 * Serializable sync record that holds only one nullable title for needed help.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoHelpNeeded(
    val title: String?
)
