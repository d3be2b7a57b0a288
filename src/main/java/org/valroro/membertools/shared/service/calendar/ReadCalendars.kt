/*
 * Decodes a response body into a list of DtoCalendar.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoCalendar

/**
 * The reified List type keeps DtoCalendar as the element type for decoding.
 */
internal suspend fun HttpResponse.readCalendars() = call.body<List<DtoCalendar>>()
