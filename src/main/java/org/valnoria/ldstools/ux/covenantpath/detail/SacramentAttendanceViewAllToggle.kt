/*
 * Negates the Boolean held by the flow it is given; anyone holding that same flow sees each flip.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Same flip as the other toggle class over its own flow; two rapid calls restore the starting
 * value.
 */
internal class SacramentAttendanceViewAllToggle(private val showAllSacramentAttendance: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        // A negation always differs from the old value, so StateFlow emits on every call.
        showAllSacramentAttendance.value = !showAllSacramentAttendance.value
    }
}
