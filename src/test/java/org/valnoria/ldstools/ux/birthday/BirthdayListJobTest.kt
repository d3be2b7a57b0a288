/*
 * Opens the birthday list report in the synced app and waits until a member from the synced data
 * is listed.
 */
package org.valnoria.ldstools.ux.birthday

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valroro.membertools.shared.sync.data.FeatureType
import stubs.ShadowNativeSharedCounter

/** Birthday list: the report lists the members by their next birthday. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class BirthdayListJobTest {
    @Test
    fun reportListsTheBirthdays() {
        val home = SyncedApp.home()
        // LeaderJobs opens the report by its feature type.
        LeaderJobs.openReport(home, FeatureType.BIRTHDAY_LIST)
        LeaderJobs.waitForText(home, "Silva, Ana")
    }
}
