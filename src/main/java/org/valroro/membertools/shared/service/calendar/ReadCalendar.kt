/*
 * Decodes a response body into a single DtoCalendar.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoCalendar

/**
 * If the body cannot be converted, the failure surfaces here as an exception.
 */
internal suspend fun HttpResponse.readCalendar() = call.body<DtoCalendar>()
