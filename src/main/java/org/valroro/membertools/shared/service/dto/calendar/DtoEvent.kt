package org.valroro.membertools.shared.service.dto.calendar

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoEventContact

/**
 * This data transfer object represents a server side [Event].
 */
@Serializable
data class DtoEvent(
  val id: Long?,
  val calendarId: Long?,
  val name: String?,
  val description: String?,
  val setupTime: String?,
  val startTime: String?,
  val endTime: String?,
  val teardownTime: String?,
  val recurring: Boolean?,
  val allDay: Boolean?,
  val assets: List<String>?,
  val location: String?,
  val coordinates: DtoCoordinates?,
  val contact: DtoEventContact?,
  val timeZone: String?,
  val link: String?,
)
