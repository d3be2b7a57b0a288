/*
 * Joins list elements, by their string forms, into one comma-separated value.
 */
package org.valroro.membertools.shared.service.util

internal fun List<*>.toUnitNumbersQueryParam(): String = joinToString(",")
