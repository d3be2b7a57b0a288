/*
 * Handler that accepts companion data and a YearMonth, discards both arguments, and does nothing.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import java.time.YearMonth
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData

private val PreviewOnMonthChanged: (MinisteringCompanionData, YearMonth) -> Unit = { _, _ -> }
