/*
 * Walks the move-records flow of Manage records in both directions and checks the households
 * stored in the tools stub afterwards. Steps that cannot be driven by visible text are done by
 * calling the screen's view model as its view would: the add buttons, the birth-date picker, the
 * destination type and the unit list. Before each final submit the stub's log size is recorded, so
 * waitForRequest only counts the new POST. members() then reads a household's members as one
 * string, under the stub data's lock, and the test checks which record ids it holds.
 */
package org.valnoria.ldstools.ux.members.move

import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.ux.members.move.movein.MoveInsViewModel
import org.valnoria.ldstools.ux.members.move.movein.destination.MoveInFormDestinationViewModel
import org.valnoria.ldstools.ux.members.move.movein.search.MoveInFormSearchViewModel
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutsViewModel
import org.valnoria.ldstools.ux.members.move.moveout.destination.MoveOutFormDestinationViewModel
import org.valnoria.ldstools.ux.members.move.moveout.unit.MoveOutFormUnitFragment
import org.valnoria.ldstools.ux.members.move.moveout.unit.MoveOutFormUnitViewModel
import org.valnoria.ldstools.ux.reportlist.LeaderJobs
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo
import stubs.ShadowNativeSharedCounter

/**
 * Manage records, move records: Erik Lindqvist, found in another unit by name and birth date, moves in to join the
 * Silva household; Minh alone moves out of the Nguyen household to an address whose unit is looked up. Both reach the
 * tools service. (Erik, Minh and Grace: records no other job test reads from the service.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class MoveRecordsJobTest {
    /**
     * A getter, so each use reads the stub SyncedApp currently holds rather than one captured when
     * the test object was built.
     */
    private val tools get() = SyncedApp.stubs.tools

    /**
     * Finds the household by uuid in the list named by list and returns its members' toString.
     * first throws if the uuid is missing, so a missing household fails the test.
     */
    private fun members(household: String, list: String = "households") = synchronized(tools.data()) {
        ((tools.data()[list] as List<*>).first { (it as Map<*, *>)["uuid"] == household } as Map<*, *>)["members"].toString()
    }

    @Test
    fun moveInAndMoveOutReachTheService() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_MANAGE_RECORDS")
        AppHost.tapText(home, home.getString(RecordMemberInfo.MOVE_RECORDS.titleId))
        // The view model is only requested once the move screen is current, since LeaderJobs.model
        // reads it from the screen shown.
        AppHost.idleUntil { LeaderJobs.screen(home) is MoveMemberFragment }
        // the add buttons share their descriptions with the tabs' icons: their clicks
        LeaderJobs.model<MoveInsViewModel>(home).onFabClick()
        AppHost.tapText(home, home.getString(R.string.more_search_options))
        AppHost.type(home, "Lindqvist", home.getString(R.string.name))
        // the birth date's picker, as a finger sets it
        LeaderJobs.model<MoveInFormSearchViewModel>(home).onBirthdateSelected(LocalDate.of(2008, 5, 14).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.waitForText(home, "Lindqvist, Erik") // the household found, its members selected
        // The second Next takes the found household, with its selected members, on to the
        // destination form.
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.waitForText(home, home.getString(R.string.address_known)) // the form loaded, its default type shown
        // The join-household type is set only after the form's default type has shown, so the load
        // does not overwrite it.
        LeaderJobs.model<MoveInFormDestinationViewModel>(home).onDestinationTypeSelected(DestinationType.JOIN_HOUSEHOLD)
        AppHost.tapText(home, home.getString(R.string.select_household))
        AppHost.type(home, "Silva", home.getString(R.string.search))
        // Waits until a member of another household is gone from the screen, so the tap below hits
        // the filtered result.
        AppHost.idleUntil { "Carter, Emily" !in AppHost.screenTexts(home) } // the search shows the Silvas alone
        AppHost.tapText(home, "Silva, Marco")
        LeaderJobs.waitForText(home, "Silva, Marco & Ana") // the household to join
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.waitForText(home, home.getString(R.string.review))
        // Declared with var, because it is reset before the move-out request below.
        var earlier = tools.log.size
        AppHost.tapEnabled(home, home.getString(R.string.move_records_in))
        LeaderJobs.waitForRequest("POST v5/record/move-in", earlier)
        // The mover's record id in the joined household shows the stub applied the move-in.
        assertTrue(members("hh-0003-silva").contains("p-0103-erik"))

        AppHost.tapText(home, home.getString(R.string.out_title))
        // The Out tab replaces the screen with a new MoveMemberFragment, which is awaited before
        // its view model is read.
        AppHost.idleUntil { LeaderJobs.screen(home) is MoveMemberFragment }
        LeaderJobs.model<MoveOutsViewModel>(home).onFabClick()
        AppHost.type(home, "Minh")
        AppHost.tapText(home, "Nguyen, Minh")
        AppHost.tapText(home, "Nguyen, Linh") // she stays
        AppHost.tapText(home, home.getString(R.string.next))
        AppHost.type(home, "48 Birch Street", home.getString(R.string.address_1))
        AppHost.type(home, "Maple Grove", home.getString(R.string.city))
        AppHost.tapText(home, home.getString(R.string.next))
        // the units found for the address, one chosen as from the unit list
        AppHost.idleUntil { LeaderJobs.screen(home) is MoveOutFormUnitFragment }
        // Waits until more than one unit has been looked up, then picks the one with the expected
        // name; first throws if it is absent.
        LeaderJobs.model<MoveOutFormUnitViewModel>(home).let { unit ->
            AppHost.idleUntil { unit.unitsFlow.value.size > 1 }
            unit.onUnitClicked(unit.unitsFlow.value.first { it.name == "Maple Grove 1st Ward" })
        }
        AppHost.tapText(home, home.getString(R.string.next))
        // The review screen must show before submitting.
        LeaderJobs.waitForText(home, home.getString(R.string.records_moving_out))
        // Reset just before the move-out submit, so the move-in request logged earlier does not
        // match.
        earlier = tools.log.size
        AppHost.tapEnabled(home, home.getString(R.string.move_records_out))
        LeaderJobs.waitForRequest("POST v5/record/move-out", earlier)
        // The member who stays is still in the old household, and the mover is no longer in it.
        assertTrue(members("hh-0002-nguyen").let { "p-0004-linh" in it && "p-0009-minh" !in it })
    }

    /**
     * Grace alone moves out of the Mensah household to join the Okafors of another unit, found by Chidi's record number:
     * she reaches their household (the fault guarded against: the record turned into an unchanged address, a new household).
     */
    @Test
    fun moveOutToJoinAHouseholdReachesThatHousehold() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_MANAGE_RECORDS")
        AppHost.tapText(home, home.getString(RecordMemberInfo.MOVE_RECORDS.titleId))
        AppHost.tapText(home, home.getString(R.string.out_title))
        AppHost.idleUntil { LeaderJobs.screen(home) is MoveMemberFragment }
        LeaderJobs.model<MoveOutsViewModel>(home).onFabClick()
        AppHost.type(home, "Grace")
        AppHost.tapText(home, "Mensah, Grace")
        AppHost.tapText(home, "Mensah, James") // he stays
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.waitForText(home, home.getString(R.string.address_known)) // the form shown, its default type
        LeaderJobs.model<MoveOutFormDestinationViewModel>(home).let { form ->
            AppHost.idleUntil { form.mailingCountryFlow.value != null } // the record loaded to its last field
            // The type is set only after the record has fully loaded, so the load cannot reset it.
            form.onDestinationTypeSelected(DestinationType.JOIN_HOUSEHOLD)
        }
        // The record number is typed into the field labelled by R.string.mrn, and the Next step
        // uses it to find the household.
        AppHost.type(home, "000-0101-0020", home.getString(R.string.mrn))
        AppHost.tapText(home, home.getString(R.string.next))
        LeaderJobs.waitForText(home, home.getString(R.string.records_moving_out))
        // The log is read before the submit, so only the move-out POST that follows is matched.
        val earlier = tools.log.size
        AppHost.tapEnabled(home, home.getString(R.string.move_records_out))
        LeaderJobs.waitForRequest("POST v5/record/move-out", earlier)
        // The target household is read from recordHouseholds, not from the default households
        // list.
        assertTrue(members("hh-0101-okafor", "recordHouseholds").contains("p-0010-grace"))
    }
}
