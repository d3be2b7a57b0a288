/*
 * Pairs a day-of-year number with its text; equality compares both.
 */
package org.valnoria.ldstools.model.component

data class DateHeader(
        val dayOfYear: Long,
        val text: String
)
