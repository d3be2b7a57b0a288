/*
 * Checks the returned missionary repository over the test graph's missionary database. Mission
 * eras are saved first and returned missionaries second, each linked to its era by uuid. The
 * counts then take a start date, and the asserts expect only the leader's era to contribute those
 * opted in since that date.
 */
package org.valnoria.ldstools.repo.missionary

import android.app.Application
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoReturnedMissionary
import org.valnoria.ldstools.TestGraph
import stubs.ShadowNativeSharedCounter

/** Missionaries: the mission leader's returned missionaries, saved per mission era from the sync (one of an era not synced is dropped), counted as new from a date on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class ReturnedMissionaryRepositoryTest {
    private val graph = TestGraph()
    /**
     * The repository is built directly over the graph's missionary database rather than taken from
     * the graph.
     */
    private val repository = ReturnedMissionaryRepositoryImpl(graph.missionary)
    /**
     * Ignoring unknown keys and not requiring explicit nulls lets the JSON below give only the
     * fields each case needs.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /**
     * Makes a returned missionary of era [era], opted in on [optedIn], with names made from the
     * uuid.
     */
    private fun returned(era: String, uuid: String, optedIn: String) =
        json.decodeFromString<DtoReturnedMissionary>("""{"missionEraUuid": "$era", "uuid": "$uuid", "displayName": "Elder $uuid", "preferredName": "Elder $uuid", "optedInDate": "$optedIn"}""")

    @Test
    fun returnedMissionariesOfSyncedErasCountAsNewFromADate() = runBlocking {
        // Era e1 has a leader, and e2 has none.
        repository.processAndSaveMissionEras(listOf(
            json.decodeFromString<DtoMissionEra>("""{"uuid": "e1", "mission": {"name": "Utah Maple Grove Mission"}, "leader": {"uuid": "L1"}}"""),
            json.decodeFromString<DtoMissionEra>("""{"uuid": "e2", "mission": {"name": "No leader"}}"""),
        ), proxy = false)
        // r1 and r2 belong to e1 and opted in on November 1 and December 10. r3 belongs to e2.
        repository.processAndSaveReturnedMissionaries(listOf(returned("e1", "r1", "2026-11-01"), returned("e1", "r2", "2026-12-10"), returned("e2", "r3", "2026-12-11")))

        // From December 1 only r2 counts: r1 is earlier, and r3 of e2 is not counted either.
        assertEquals(1, repository.getNewReturnedMissionariesCount(LocalDate(2026, 12, 1)))
        // From October 1 both of e1's missionaries count, still without r3, which gives 2.
        assertEquals(2, repository.getNewReturnedMissionariesCount(LocalDate(2026, 10, 1)))
        // Only e1's mission is listed, since it is the only era with a new returned missionary.
        assertEquals(listOf("Utah Maple Grove Mission"), repository.getMissionErasWithNewReturnedMissionaries(LocalDate(2026, 12, 1)).map { it.name })
    }
}
