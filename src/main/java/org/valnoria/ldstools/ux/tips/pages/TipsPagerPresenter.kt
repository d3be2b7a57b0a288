/*
 * Presents a pager of "what's new" tips for one app version. init stores the view and version
 * number and records through tipsUtil that tips were shown, so loadPage must come after init
 * because it reads both lateinit fields. loadPage turns the version lookup into zero or one pages
 * for the view. Both the done and back actions lead to a permission prompt, and the permission
 * result then closes the view.
 */
package org.valnoria.ldstools.ux.tips.pages

import kotlinx.coroutines.experimental.runBlocking
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.tipsappversion.TipsAppVersionManager
import org.valnoria.ldstools.util.TipsUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import timber.log.Timber

class TipsPagerPresenter(
        private val cc: CoroutineContextProvider,
        private val tipsAppVersionManager: TipsAppVersionManager,
        private val tipsUtil: TipsUtil) {

    private lateinit var view: TipsPagerContract.View
    private lateinit var versionNumber: String

    fun init(view: TipsPagerContract.View, versionNumber: String) {
        this.view = view
        this.versionNumber = versionNumber

        tipsUtil.tipsShown()
    }

    fun loadPage() {
        try {
            // runBlocking holds the calling thread until the lookup on cc.commonPool finishes, so
            // setupPages runs on the caller's thread with the finished list.
            val pages = runBlocking(cc.commonPool) {
                // A found version gives one page built from its id, its versionName and the
                // whats_new string; a null result falls through to the empty list.
                tipsAppVersionManager.findTipsAppVersion(versionNumber)?.let {
                    return@runBlocking listOf(TipsPagerContract.Page(it.id, it.versionName, R.string.whats_new))
                }
                return@runBlocking emptyList<TipsPagerContract.Page>()
            }
            view.setupPages(pages)

        } catch (e: Exception) {
            // If anything throws here, the error is only logged and setupPages is not reached.
            Timber.e(e, "Error loading what's new")
        }
    }

    fun register() {}

    fun unregister() {}

    fun doneClicked() {
        view.promptForPermissions()
    }

    fun backClicked() {
        view.promptForPermissions()
    }

    fun processPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        view.close()
    }
}
