/*
 * Holds one success flag about a calendar update for its receivers.
 */
package org.valnoria.ldstools.event

class CalendarsUpdatedEvent(val isSuccess: Boolean)
