/*
 * Converts a Long of epoch milliseconds to an Instant, e.g. 1500L becomes 1.5 seconds after the
 * epoch.
 */
@file:JvmName("PinPrefsKt")

package org.valnoria.ldsaccount.prefs

import java.time.Instant

internal fun Long.toInstant(): Instant = Instant.ofEpochMilli(this)
