package org.valnoria.ldstools.model.repository.churchunit

import okhttp3.internal.toImmutableList

// Puts the "All" option at the top of the calendar unit list
internal fun List<BackdropUnit.Calendar>.addAllCalendarUnit(): List<BackdropUnit.Calendar> =
    toMutableList().apply { add(0, BackdropUnit.Calendar.All) }.toImmutableList()
