/*
 * Sends the given calendar unit list to the debug log through Kermit.
 */
package org.valnoria.ldstools.model.repository.churchunit

import co.touchlab.kermit.Logger

internal fun List<BackdropUnit.Calendar>.logCalendarUnits() {
    Logger.d { "Calendar Units: $this" }
}
