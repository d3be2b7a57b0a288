/*
 * Exercises FeatureRepository from TestGraph in one test. It saves the user's own features for two
 * units, then proxy features for a third unit. It checks access per unit, proxy access and the
 * assigned temples, then empties the proxy rows and checks that the user's own rows remain.
 */
package org.valnoria.ldstools.model.repository.feature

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
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valnoria.ldstools.TestGraph
import stubs.ShadowNativeSharedCounter

/** Feature access, which gates the leader jobs: the sync's feature list is saved per unit, a proxy save replaces only the proxy rows, and the first unit of TEMPLES becomes the assigned temple. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class FeatureRepositoryTest {
    private val graph = TestGraph()
    private val userPreferences = graph.userPrefs
    private val repository = graph.featureRepository

    @Test
    fun savedFeaturesGrantAccessPerUnitAndAProxySaveKeepsTheUsersOwn() = runBlocking {
        // NO_SUCH_FEATURE is not a FeatureType, and the last assertion shows it is not saved.
        repository.processAndSaveFeatures(listOf(DtoFeaturesAccess(listOf("RECORD_MOVE", "TEMPLES", "NO_SUCH_FEATURE"), listOf(111L, 222L), null, false, false)), proxy = false)
        repository.processAndSaveFeatures(listOf(DtoFeaturesAccess(listOf("FINANCES_ACCOUNTS"), listOf(333L), null, false, false)), proxy = true)

        assertTrue(repository.hasAccessForUnits(FeatureType.RECORD_MOVE, listOf(222L)))
        // RECORD_MOVE was granted for units 111 and 222 only; unit 333 carries only the proxy
        // finance feature.
        assertFalse(repository.hasAccessForUnits(FeatureType.RECORD_MOVE, listOf(333L)))
        assertTrue(repository.hasProxyAccessFlow(FeatureType.FINANCES_ACCOUNTS).first())
        // Only unit 111, the first of TEMPLES' two units, is stored; unit 222 is not.
        assertEquals(listOf(111L), userPreferences.assignedTemplesFlow.first())

        // An empty proxy save clears every proxy row.
        repository.processAndSaveFeatures(emptyList(), proxy = true)
        // Once the proxy rows are cleared, access to FINANCES_ACCOUNTS is gone.
        assertFalse(repository.hasAccess(FeatureType.FINANCES_ACCOUNTS))
        // The user's own features are unchanged by either proxy save.
        assertEquals(setOf(FeatureType.RECORD_MOVE, FeatureType.TEMPLES), repository.getFeaturesForTypes(FeatureType.entries, proxy = false).toSet())
    }
}
