/*
 * Converts between UnitNumber, Long and String, treating null and the zero default alike.
 */
package org.valnoria.ldstools.core.data.unit

fun UnitNumber?.orDefault() = this?.value ?: 0L

/**
 * For example, "123" gives UnitNumber(123), while null, "" or "abc" give null.
 */
fun String?.toUnitNumberOrNull() = this?.toLongOrNull()?.let { UnitNumber(it) }

fun UnitNumber.nullIfDefault() = if (this != UnitNumberConstant.DEFAULT) this else null
