/*
 * Runs the sync service against local servers with a ToolsOauthManager over the servers'
 * authentication manager, and calls getData twice: signed out, then after signing in. Property
 * initializers run in declaration order, so the servers start and the key store is installed
 * before authManager, config and service read them. JUnit makes a new instance for each test, so
 * each test gets its own servers, which stop shuts down afterwards.
 */
package org.valroro.membertools.shared.sync.service

import android.app.Application
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toOkioPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valroro.membertools.shared.sync.AndroidSyncFiles
import org.valroro.membertools.shared.sync.dto.DtoSyncRequest
import org.valnoria.ldsaccount.okta.authenticationManager
import org.valnoria.ldsaccount.okta.signInStandInUser
import org.valnoria.ldstools.model.sync2.ToolsOauthManager
import stubs.AndroidKeyStoreStandIn
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/** The sync download: the app's sync service, with the signed-in account's token from ToolsOauthManager, saves the tools service's sync answer as sync.json; signed out, nothing is fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class SyncServiceTest {
    private val servers = StubServers.start(0).also { AndroidKeyStoreStandIn.install() }
    private val application = RuntimeEnvironment.getApplication()
    private val authManager = servers.authenticationManager(application)
    private val config = object : SyncServiceConfig {
        override val appAgent = "test"
        override val appInstanceId: String? = null
        override val userAgent = "test"
        override val locales = "en-US"
        override val baseUrl = servers.toolsBase()
        override val logLevel = LogLevel.INFO
    }
    /**
     * Sync data goes under filesDir/sync, and filesDir itself is passed as the second root.
     */
    private val syncFiles = application.filesDir.toOkioPath().let { AndroidSyncFiles(it / "sync", it) }
    private val service = SyncService.createSyncService(ToolsOauthManager(authManager), config)

    @After
    fun stop() = servers.stop()

    @Test
    fun syncSavesTheServiceAnswerOnlyWhenSignedIn() = runBlocking {
        val request = DtoSyncRequest(manual = true)
        // Signed out, getData returns ServiceResponse.Error and leaves no data file at
        // getDataPath(false).
        assertEquals(ServiceResponse.Error, service.getData(request, syncFiles, false, null, null, 0))
        assertTrue(!syncFiles.fileSystem.exists(syncFiles.getDataPath(false)))

        // The sign-in result is asserted, so a failed sign-in stops the test here instead of
        // surfacing as a getData failure.
        assertTrue(authManager.signInStandInUser())
        assertEquals(ServiceResponse.Success, service.getData(request, syncFiles, false, null, null, 0))
        val saved = syncFiles.fileSystem.read(syncFiles.getDataPath(false)) { readUtf8() }
        // saved is the failure message, so a failing run prints the file; the check only needs a
        // households key.
        assertTrue(saved, saved.contains("\"households\""))
    }
}
