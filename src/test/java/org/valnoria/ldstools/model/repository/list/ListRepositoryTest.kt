/*
 * Builds a ListRepository from TestGraph with its own SyncRemoteSource. The test saves four synced
 * lists, checks the order shown and one individual's list membership, then deletes a list on the
 * phone and reads its row straight from syncLocalSource.
 */
package org.valnoria.ldstools.model.repository.list

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valnoria.ldstools.TestGraph
import org.valnoria.ldstools.model.webservice.sync.SyncRemoteSource
import stubs.ShadowNativeSharedCounter

/** Custom lists: the sync's lists show in their order (one without a name is left out, one without an order goes last); a list deleted on the phone leaves the screen, loses its members and waits, dirty, for the upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ListRepositoryTest {
    private val graph = TestGraph()
    private val repository = with(graph) { ListRepository(member, workScheduler, toolsConfig, devicePrefs, SyncRemoteSource(toolsService, syncPrefs, networkUtil, fileSystem), syncLocalSource, scope, io) }

    @Test
    fun syncedListsShowInOrderAndADeletedListLeavesAndWaitsForUpload() = runBlocking {
        // Orders: Youth 2 with member i1, Choir none, list c 0 but no name, Ushers 1 with no
        // members.
        repository.processAndSaveLists(listOf(
            DtoCustomList("b", "Youth", 2, listOf("i1"), null), DtoCustomList("a", "Choir", null, null, null),
            DtoCustomList("c", null, 0, null, null), DtoCustomList("d", "Ushers", 1, emptyList(), null),
        ))
        // Ushers (1) comes before Youth (2), Choir goes last, and list c is left out despite its
        // order of 0.
        assertEquals(listOf("Ushers", "Youth", "Choir"), repository.findAllDisplayListsFlow().first().map { it.name })
        // Only list b holds i1.
        assertEquals(listOf("b"), repository.findAllListIdsForIndividual("i1"))

        // join() waits for the async deletion, so the checks below see its result.
        repository.markDeletedAsync("b").join()
        assertEquals(listOf("Ushers", "Choir"), repository.findAllDisplayListsFlow().first().map { it.name })
        assertEquals(emptyList<String>(), repository.findAllListIdsForIndividual("i1"))
        // The row still exists, flagged both deleted and dirty.
        assertTrue(graph.syncLocalSource.findListByUuid("b")!!.run { deleted && dirty })
    }
}
