/*
 * Checks HouseholdRepository and IndividualRepository, both taken from one TestGraph, by saving
 * households the way the sync does and reading them back. household() and member() build the JSON
 * for household hh1 in unit 11, which processAndSaveHousehold then stores. Each check reads the
 * current value of a flow with first(), so it only sees what the earlier save already wrote.
 */
package org.valnoria.ldstools.model.repository.household

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valnoria.ldstools.TestGraph
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import stubs.ShadowNativeSharedCounter

/** Households and individuals of the unit, as the sync saves them for the directory, and the location a leader pins on the map (saved at once, uploaded later). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class HouseholdRepositoryTest {
    private val graph = TestGraph()
    private val individuals = graph.individualRepository
    private val repository = graph.householdRepository

    /**
     * ignoreUnknownKeys lets the JSON carry keys that DtoHousehold lacks, and explicitNulls =
     * false lets absent nullable fields decode as null. With no members, joinToString gives an
     * empty string, so the JSON reads "members": [].
     */
    private fun household(vararg members: String) = Json { ignoreUnknownKeys = true; explicitNulls = false }.decodeFromString<DtoHousehold>(
        """{"uuid": "hh1", "unitNumber": 11, "displayName": "Carter", "familyName": "Carter", "members": [${members.joinToString()}]}""")

    /**
     * Every member gets householdUuid hh1 and individualId 1; head defaults to false.
     */
    private fun member(uuid: String, given: String, head: Boolean = false) =
        """{"uuid": "$uuid", "householdUuid": "hh1", "individualId": 1, "head": $head, "displayName": "Carter, $given", "preferredName": "Carter, $given", "givenName": "$given", "familyName": "Carter", "sex": "MALE"}"""

    @Test
    fun directoryShowsTheSyncedMembersInOrderAndAResyncReplacesThem() = runBlocking {
        // This row matches the unitNumber 11 that household() writes.
        graph.member.database.churchUnitDao().insertAll(listOf(ChurchUnit(11, "WARD")))
        // Member p3 has only a uuid and a householdUuid, and the two expected names show it is not
        // returned among the household's individuals.
        repository.processAndSaveHousehold(household(member("p1", "Daniel", head = true), member("p2", "Emily"), """{"uuid": "p3", "householdUuid": "hh1"}"""))
        assertEquals(listOf("Carter, Daniel", "Carter, Emily"), individuals.findAllDisplayForHouseholdUuidFlow("hh1").first().map { it.individual?.displayName })

        // The resync lists only p2, so p1 must no longer appear.
        repository.processAndSaveHousehold(household(member("p2", "Emily", head = true)))
        assertEquals(listOf("p2"), individuals.findAllDisplayForHouseholdUuidFlow("hh1").first().map { it.uuid })

        // With an empty member list, the household row itself is gone afterwards, not just its
        // members.
        repository.processAndSaveHousehold(household())
        assertNull(repository.findByUuidFlow("hh1").first())
    }

    @Test
    fun aHouseholdsContactInfoCarriesItsNameAndNoIndividual() = runBlocking {
        repository.processAndSaveHousehold(household(member("p1", "Daniel", head = true)))
        val contact = repository.findContactInfoFlow("hh1").first()!!
        assertEquals("Carter", contact.displayName)
        assertNull(contact.individualUuid)
    }

    @Test
    fun aPinOnTheMapMovesTheHouseholdOfThatIndividualAndMarksItForUpload() = runBlocking {
        repository.processAndSaveHousehold(household(member("p1", "Daniel", head = true)))
        // "nobody" matches no individual, so the deferred result is null.
        assertNull(repository.updateHouseholdLatLngAsync(11, "nobody", Coordinates(1.0, 2.0)).await())

        // p1 belongs to hh1, so the household gets the new coordinates and is flagged dirty for a
        // later upload.
        repository.updateHouseholdLatLngAsync(11, "p1", Coordinates(40.5, -111.9)).await()
        val saved = repository.findByUuidFlow("hh1").first()!!
        assertEquals(Coordinates(40.5, -111.9), saved.coordinates)
        assertTrue(saved.dirty)
        // the upload of a household that is not on the phone fails without a retry and without a call
        assertEquals(BasicWorkerResponse(false, false), repository.postHouseholdLatLng("nobody", 1.0, 2.0))
    }
}
