/*
 * Inverts the given show-all sacrament attendance flag, just as toggleShowAllSacramentAttendance
 * does.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.MutableStateFlow

internal fun toggleShowAllSacramentAttendanceCopy(showAllSacramentAttendance: MutableStateFlow<Boolean>) {
    showAllSacramentAttendance.value = !showAllSacramentAttendance.value
}
