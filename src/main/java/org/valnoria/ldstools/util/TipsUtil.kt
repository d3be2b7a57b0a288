/*
 * Decides whether the tips screen should appear and records that it did. showTips returns false
 * while sign-in is required, otherwise it compares the stored last-viewed tips version with
 * CURRENT; tipsShownAsync stores CURRENT in the app scope, so later showTips calls return false
 * until CURRENT changes.
 */
package org.valnoria.ldstools.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager

@Singleton
class TipsUtil @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val securityManager: SecurityManager,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    companion object {
        private const val VERSION_5_0 = "5.0"
        const val CURRENT = VERSION_5_0
    }

    suspend fun showTips(): Boolean {
        // Sign-in comes first, so settings are not read while the user must still sign in.
        if (securityManager.mustSignIn()) return false
        // A version that was never stored becomes an empty string, whose single part fails to
        // parse, so tips show.
        return checkLastViewedVersion(settingsRepository.getLastViewedTipsVersion().orEmpty())
    }

    fun tipsShownAsync(): Job = appScope.launch {
        settingsRepository.setViewedTipsVersion(CURRENT)
    }

    // True when any part of CURRENT is newer than the last viewed version, or a part can't be parsed
    private fun checkLastViewedVersion(lastViewedVersion: String): Boolean {
        val lastViewedVersionSplit = lastViewedVersion.split(".")

        // Parts are compared at the same index: a last viewed "4.9" gives true at 5 > 4, while
        // "5.0" gives false.
        CURRENT.split(".").forEachIndexed { index, thisVersionItem ->
            val thisVersionItemInt = try {
                thisVersionItem.toInt()
            } catch (e: NumberFormatException) {
                return true
            }
            val lastViewedVersionInt = try {
                lastViewedVersionSplit[index].toInt()
            } catch (e: NumberFormatException) {
                return true
            }
            if (thisVersionItemInt > lastViewedVersionInt) {
                return true
            }
        }

        return false
    }


}
