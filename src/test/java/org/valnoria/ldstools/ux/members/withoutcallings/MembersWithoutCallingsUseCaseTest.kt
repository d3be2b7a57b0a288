/*
 * Tests MembersWithoutCallingsUseCase directly against a TestGraph instead of through the screens.
 * The test adds a ward unit, makes it the report unit, and saves one household decoded from JSON
 * with four members, one of whom holds a position. Calling the use case yields a state whose flows
 * are read with first and a condition, so each read waits for the list shape it expects. Clicking
 * the first filter chip narrows the list, and a second read waits for the new size.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valnoria.ldstools.TestGraph
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.position.PositionRepository
import stubs.ShadowNativeSharedCounter

/** The leader's report of members without a calling: synced members of the report unit who hold no position, adults before youth under a header each; one sex chip narrows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MembersWithoutCallingsUseCaseTest {
    private val graph = TestGraph()
    /**
     * Built from the graph's own repositories, so it reads the same database the test fills below.
     */
    private val useCase = with(graph) {
        MembersWithoutCallingsUseCase(PositionRepository(app, member, missionary, devicePrefs, userPrefs), GetIndividualPhotoRefUseCase(app, individualRepository, fileSystem))
    }

    /**
     * Builds one member's JSON. Every member shares household hh1 and individualId 1, and the uuid
     * also fills every name field, so a result's displayName is its uuid.
     */
    private fun member(uuid: String, sex: String, ageGroup: String, positions: String = "[]") =
        """{"uuid": "$uuid", "householdUuid": "hh1", "individualId": 1, "member": true, "displayName": "$uuid", "preferredName": "$uuid", "givenName": "$uuid", "familyName": "Carter",
           "sex": "$sex", "ageGroup": "$ageGroup", "positions": $positions}"""

    @Test
    fun listsMembersWithoutAPositionByAgeGroupAndASexChipNarrowsIt() = runBlocking {
        // The unit must exist and be the report unit before the household is saved and the use
        // case reads it.
        graph.member.database.churchUnitDao().insertAll(listOf(ChurchUnit(11, "WARD")))
        graph.userPrefs.setCurrentReportUnitNumber(11)
        // ignoreUnknownKeys and explicitNulls = false let this short JSON decode into DtoHousehold
        // without naming every field.
        graph.householdRepository.processAndSaveHousehold(Json { ignoreUnknownKeys = true; explicitNulls = false }.decodeFromString<DtoHousehold>(
            """{"uuid": "hh1", "unitNumber": 11, "displayName": "Carter", "familyName": "Carter", "members": [
            ${member("Daniel", "MALE", "ADULT", """[{"uuid": "pos1", "type": "BISHOP", "name": "Bishop", "unitName": "Ward", "unitNumber": 11}]""")},
            ${member("Emily", "FEMALE", "ADULT")}, ${member("Sam", "MALE", "YOUTH")}, ${member("Ann", "FEMALE", "CHILD")}]}"""))
        // Called with the graph's scope, in which the state's flows run.
        val state = useCase(graph.scope) {}
        // Maps each row to its member's display name, or to header for any other row.
        fun shown(list: List<UiModel>) = list.map { (it as? UiModel.Member)?.value?.displayName ?: "header" }

        // The member holding a position and the child both drop out. One adult and one youth
        // remain, each under its own header.
        assertEquals(listOf("header", "Emily", "header", "Sam"), shown(state.individualsFlow.first { it.isNotEmpty() }))
        // Clicks the first chip once it exists, just as a tap would.
        state.filterChipsFlow.first { it.isNotEmpty() }.first().onClick()
        // Waiting for size 2 skips the earlier four-row list. The chip leaves only the youth under
        // its header.
        assertEquals(listOf("header", "Sam"), shown(state.individualsFlow.first { it.size == 2 }))
    }
}
