/*
 * Checks when the app offers a temple recommend reminder. The user's info, saved first, carries
 * the person id p1. Each sync saves one recommend for p1, so the repository treats it as the
 * user's own. The reminder check runs after syncs that differ only in status, type or expiry
 * month, and the asserts expect each sync alone to decide the answer.
 */
package org.valnoria.ldstools.model.templerecommend

import android.app.Application
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoFamilyTempleRecommends
import org.valroro.membertools.shared.sync.dto.DtoTempleRecommend
import org.valroro.membertools.shared.sync.dto.DtoUser
import org.valnoria.ldstools.TestGraph
import stubs.ShadowNativeSharedCounter

/** Temple recommends: the user's own recommend from the sync's family recommends; the reminder is offered only for an active recommend that expires and has not expired. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class TempleRecommendRepositoryTest {
    private val graph = TestGraph()
    /**
     * The repository comes ready from the test graph, over the graph's own preferences and
     * database.
     */
    private val repository = graph.templeRecommendRepository

    /**
     * Saves a family recommends result that holds one recommend for p1. The YearMonth becomes a
     * partial date through its yyyy-MM text.
     */
    private suspend fun sync(status: String, type: String, expires: YearMonth) = repository.processAndSaveFamilyTempleRecommends(
        DtoFamilyTempleRecommends(null, listOf(DtoTempleRecommend("p1", status, PartialDate.parse(expires.toString()), type, true, false))), proxy = false)

    @Test
    fun reminderIsOfferedOnlyForTheUsersActiveExpiringRecommend() = runBlocking {
        // The user's person id p1 is what ties the synced recommend to this user.
        graph.userPrefs.setUserInfo(DtoUser(true, true, listOf(11), null, null, false, false, false, false, "dan", 1, "p1", 1, null, null, null, null), proxy = false)
        // Dates are taken from now, so the test does not age: a year ahead has not expired, and
        // last month has.
        val nextYear = YearMonth.now().plusYears(1)
        sync("ACTIVE", "REGULAR", nextYear)
        assertTrue(repository.shouldPromptForRecommendReminder())

        // A recommend that expired last month is active but past expiry, so no reminder is
        // offered.
        sync("ACTIVE", "REGULAR", YearMonth.now().minusMonths(1))
        assertFalse(repository.shouldPromptForRecommendReminder())
        // A non-expiring recommend has nothing to remind about, even with a future month.
        sync("ACTIVE", "NON_EXPIRING", nextYear)
        assertFalse(repository.shouldPromptForRecommendReminder())
        // A canceled recommend is not active, so no reminder is offered despite the future expiry.
        sync("CANCELED", "REGULAR", nextYear)
        assertFalse(repository.shouldPromptForRecommendReminder())
    }
}
