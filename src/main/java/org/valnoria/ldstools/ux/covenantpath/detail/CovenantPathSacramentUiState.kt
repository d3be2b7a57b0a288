/*
 * Holds sacrament attendance as a state flow of sacrament, Boolean and Int triples. It adds an Int
 * click callback and formatters that accept null input and may return null strings.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import java.time.YearMonth

import kotlinx.coroutines.flow.StateFlow

internal data class CovenantPathSacramentUiState(
    val sacramentAttendanceFlow: StateFlow<List<Triple<DisplaySacrament, Boolean, Int>>>,
    val onSacramentAttendanceClicked: (Int) -> Unit,
    val getFormattedSacramentDate: (DisplaySacrament?) -> String?,
    val getFormattedSacramentDateWithoutMonth: (DisplaySacrament?) -> String?,
    val formatYearMonth: (YearMonth?) -> String?,
)
