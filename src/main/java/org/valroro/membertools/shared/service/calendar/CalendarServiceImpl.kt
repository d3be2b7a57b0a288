package org.valroro.membertools.shared.service.calendar

import io.ktor.client.HttpClient

/**
 * Must be assigned before any request is made; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class CalendarServiceImpl : CalendarService {
    private lateinit var client: HttpClient
}
