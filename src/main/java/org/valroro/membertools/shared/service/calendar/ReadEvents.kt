/*
 * Decodes a response body into a list of DtoCalendarMonth values.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.service.dto.calendar.DtoCalendarMonth

/**
 * Decoding suspends until the body has been read.
 */
internal suspend fun HttpResponse.readEvents() = call.body<List<DtoCalendarMonth>>()
