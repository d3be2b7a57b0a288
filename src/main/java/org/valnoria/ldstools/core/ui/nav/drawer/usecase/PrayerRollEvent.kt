/*
 * Sends the prayer roll navigation event with a temple number. The number is the unit number of
 * the repository's first assigned temple, or a fixed constant when that lookup returns null. The
 * function suspends, so callers must run it from a coroutine.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import org.valnoria.ldstools.core.data.temple.TempleConstants
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRepository

internal suspend fun sendPrayerRollEvent(
    templeRepository: DrawerTempleRepository,
    sendEvent: (event: DrawerNavEvent, entry: DrawerEntry?) -> Unit,
) {
    val firstTemple = templeRepository.getFirstAssignedTemple()
    // Without an assigned temple the Salt Lake Temple is used
    val templeNumber = firstTemple?.unitNumber ?: TempleConstants.SALT_LAKE_TEMPLE_UNIT_NUMBER
    sendEvent(DrawerNavEvent.PrayerRoll(templeId = templeNumber), DrawerEntry.PRAYER_ROLL)
}
