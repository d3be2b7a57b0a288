/*
 * Wraps each church unit as a calendar backdrop unit and keeps list order.
 */
package org.valnoria.ldstools.model.repository.churchunit

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * An empty input list gives an empty list.
 */
internal fun List<ChurchUnit>.toCalendarBackdropUnit() =
    map { BackdropUnit.Calendar.Unit(it) }
