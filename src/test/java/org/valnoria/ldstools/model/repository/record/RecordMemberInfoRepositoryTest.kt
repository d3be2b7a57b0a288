/*
 * Builds the record repository over the test graph's member and record databases, preferences and
 * feature repository, then checks which record kinds and ordinances a leader may record. Feature
 * access is saved first, the units second and the current unit last, because the flow read at the
 * end is derived from all three. The stake's grant is then checked against a ward under it and a
 * ward outside it.
 */
package org.valnoria.ldstools.model.repository.record

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.TestGraph
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.security.AuditManager
import org.valnoria.ldstools.model.security.AuditRemoteSource
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.ldstools.ux.reportlist.RecordMemberInfo
import stubs.ShadowNativeSharedCounter

/** Records (member moves, ordinances): the records a leader may make follow the unit's synced feature access, a stake's access reaching its wards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class RecordMemberInfoRepositoryTest {
    private val graph = TestGraph()
    private val repository = with(graph) {
        val prefs = RecordMemberInfoPreferenceDataSource(app, toolsConfig)
        val mapUtil = MapUtil(app, userPrefs, ExternalIntents(app, analytics, toolsConfig), PlayServicesUtil(app, appPrefs), networkUtil, io)
        val audit = AuditManager(toolsConfig, prefs, AuditRemoteSource(toolsService, devicePrefs, syncPrefs, io), scope)
        // The preference data source built above is shared by the audit manager and the
        // repository.
        RecordMemberInfoRepository(member, record, prefs, devicePrefs, userPrefs, RecordMemberInfoRemoteSource(toolsService, networkUtil, json, devicePrefs, syncPrefs, audit, mapUtil, io),
            featureRepository, workScheduler, analytics, networkUtil, scope, io)
    }

    @Test
    fun recordsFollowTheUnitsFeatureAccessAndAStakesAccessReachesItsWards() = runBlocking {
        // One grant covers move records and Aaronic priesthood records, for unit 11 only.
        graph.featureRepository.processAndSaveFeatures(listOf(DtoFeaturesAccess(listOf("RECORD_MOVE", "RECORD_PRIESTHOOD_AARONIC"), listOf(11L), null, false, false)), proxy = false)
        // Ward 22 names stake 11 as its parent. Ward 33 has no parent, so the stake's grant can
        // reach only ward 22.
        graph.member.database.churchUnitDao().insertAll(listOf(ChurchUnit(11, "STAKE", isStakeUnit = true), ChurchUnit(22, "WARD", parentUnitNumber = 11), ChurchUnit(33, "WARD")))
        graph.userPrefs.setCurrentUnitNumber(11)
        // The expected list puts ordinances before move records, so the order is asserted too.
        assertEquals(listOf(RecordMemberInfo.ORDINANCES, RecordMemberInfo.MOVE_RECORDS), repository.getRecordMemberInfoForCurrentUnitFlow().first())

        // Priest ordination in ward 22 is allowed through the Aaronic grant on its parent stake
        // 11.
        assertTrue(repository.userHasRecordPermission(OrdinanceType.ORDAIN_PRIEST, 22))
        // Elder ordination falls outside the Aaronic grant, so it is refused even in the covered
        // ward.
        assertFalse(repository.userHasRecordPermission(OrdinanceType.ORDAIN_ELDER, 22))
        // The same ordinance in ward 33 is refused, because no parent link ties that ward to the
        // stake.
        assertFalse(repository.userHasRecordPermission(OrdinanceType.ORDAIN_PRIEST, 33))
    }
}
