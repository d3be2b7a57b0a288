package org.valroro.membertools.shared.service.calendar

import io.ktor.client.HttpClient

/**
 * Sends the calendar requests through the given client, as the tree's other service implementations
 * do.
 */
class CalendarServiceImpl(private val client: HttpClient) : CalendarService
