/*
 * Decodes a response body into one DtoCalendar, with an explicit type.
 */
package org.valroro.membertools.shared.service.calendar

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.valroro.membertools.shared.sync.dto.DtoCalendar

/**
 * It decodes the same way as readCalendar, and only the declared return type differs.
 */
internal suspend fun HttpResponse.readUpdatedCalendar(): DtoCalendar = call.body<DtoCalendar>()
