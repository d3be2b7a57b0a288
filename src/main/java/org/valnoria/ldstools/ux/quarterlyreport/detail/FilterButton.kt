/*
 * The two filter choices for the quarterly report detail: actual or remaining.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

enum class FilterButton { ACTUAL, REMAINING }
