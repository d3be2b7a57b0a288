/*
 * Function object that flips the shared flag each time it is invoked, so collectors of the flow
 * see the new value.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class ShowAllSacramentAttendanceToggle(private val showAllSacramentAttendance: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        showAllSacramentAttendance.value = !showAllSacramentAttendance.value
    }
}
