/*
 * Month-title lambda that returns null for every YearMonth it is given.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import java.time.YearMonth

private val PreviewMonthTitle: ((YearMonth) -> String?) = { null }
