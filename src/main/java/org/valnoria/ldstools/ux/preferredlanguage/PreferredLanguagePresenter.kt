/*
 * Backs a language picker screen: it filters the language list by the search text and passes the
 * chosen language to the view. init must run first, because every other call uses the view it
 * stores. Each filter pass runs as a coroutine on the UI context and moves the list work to the
 * common pool. Every launched job is kept in compositeJob, so unregister can cancel all pending
 * work.
 */
package org.valnoria.ldstools.ux.preferredlanguage

import android.app.Application

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class PreferredLanguagePresenter(val cc: CoroutineContextProvider
                                 , val application: Application
                                 , val analytics: Analytics) {

    /**
     * lateinit, so calling onFilter or itemClicked before init throws.
     */
    internal lateinit var view: PreferredLanguageContract.View

    fun register() {

    }

    fun init(view: PreferredLanguageContract.View) {
        this.view = view
        analytics.postScreen("Referral Language Selection View")
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    fun onFilter(updatedFilterText: String) {
        // Input such as " fr " becomes "fr"; text made only of spaces counts as empty.
        val filterText = updatedFilterText.trim()
        view.updateSearchBarProperties(filterText.isEmpty())
        filterLanguages(filterText)
    }

    fun itemClicked(language: LDSLanguage) {
        view.setSelectedLanguage(language)
        view.exit()
    }

    private var filterJob: Job? = null
    private fun filterLanguages(filterText: String) {
        // Cancels any earlier pass that is still running before a new one starts.
        filterJob?.run {
            if (isActive) cancel()
        }
        filterJob = launch(cc.ui) {
            // Keeps this coroutine's job in the context so cancelling the pass also reaches the
            // list work.
            val list = run(coroutineContext + cc.commonPool) {
                // Drops languages with a blank three-letter code, then matches and sorts by the
                // localized name.
                LDSLanguage.values()
                    .filter{!it.threeLetterCode.isBlank()}
                    .filter {
                        when {
                            filterText.isEmpty() -> true
                            else -> application.getString(it.languageCodeStringRes).contains(filterText, ignoreCase = true)
                        }
                    }
                    .sortedBy { application.getString(it.languageCodeStringRes) }
            }

            when {
                list.isNotEmpty() -> view.showLanguageList(list)
                else -> view.showEmptyList()
            }
        }.also {
            // Stored so that unregister cancels this job.
            compositeJob.add(it)
        }
    }

    private val compositeJob = CompositeJob()
}
