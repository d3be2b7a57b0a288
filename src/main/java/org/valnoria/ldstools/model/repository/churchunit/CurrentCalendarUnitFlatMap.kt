/*
 * Returns a flow of the selected calendar unit; a null, zero or negative unit number yields a
 * one-item flow of All instead.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.flowOf

internal fun BackdropUnitRepository.currentCalendarUnitFlatMap(currentOrgUnit: Long?) =
    if (currentOrgUnit != null && currentOrgUnit > 0L) {
        getCalendarUnit(currentOrgUnit)
    } else {
        flowOf(BackdropUnit.Calendar.All)
    }
