/*
 * Holds a serializable record of a feature, a person UUID and a unit number, each of which may be
 * null.
 */
package org.valroro.membertools.shared.service.dto.actionsmessages

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates the serializer for these three fields from this annotation.
 */
@Serializable
data class DtoActionAbout(
  val feature: String?,
  val personUuid: String?,
  val unitNumber: Long?
)
