/*
 * Serializable pair of platform and handle, where either value may be null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoSocialProfile(
  val platform: String?,
  val handle: String?
)
