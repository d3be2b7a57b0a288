/*
 * Inverts the flag held in the StateFlow, so each call writes a changed value that collectors
 * receive.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.MutableStateFlow

internal fun toggleShowAllSacramentAttendance(showAllSacramentAttendance: MutableStateFlow<Boolean>) {
    showAllSacramentAttendance.value = !showAllSacramentAttendance.value
}
