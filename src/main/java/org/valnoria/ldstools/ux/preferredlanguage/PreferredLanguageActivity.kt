/*
 * Shows a searchable list of languages and returns the one the user picks as the activity result.
 * The presenter owns the list logic, and this activity only renders what the presenter asks for
 * through the View methods. Filter text and item clicks go to the presenter, which answers with
 * showLanguageList or showEmptyList, setSelectedLanguage and exit. The presenter is initialised
 * with this view in onCreate, before any filter text is sent, and it is registered only between
 * onStart and onStop.
 */
package org.valnoria.ldstools.ux.preferredlanguage

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_preferred_language.*

import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.activity.LDSToolsActivity
import org.valnoria.ldstools.ui.adapter.PreferredLanguageAdapter
import org.valnoria.mobile.ui.ext.setVisible

class PreferredLanguageActivity : LDSToolsActivity(), PreferredLanguageContract.View {

    @Inject
    lateinit var presenter: PreferredLanguagePresenter

    @Inject
    lateinit var adapter: PreferredLanguageAdapter

    @Inject
    lateinit var internalIntents: InternalIntents


    init {
        // Injection runs in the constructor, so every lateinit field is set before onCreate first
        // reads it.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(org.valnoria.ldstools.R.layout.activity_preferred_language)

        val toolbar = findViewById<Toolbar>(org.valnoria.ldstools.R.id.ab_toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true )
            title = getString(org.valnoria.ldstools.R.string.referral_language_description)
        }

        // This has to come before the filter observer is attached, so the presenter already holds
        // its view when onFilter first fires.
        presenter.init(this)

        setupRecyclerView()

        listFilterEditText.menuButtonVisible = false
        listFilterEditText.textWatcherLiveData.observe(this, Observer {
            // A null text value becomes an empty filter, which the presenter receives as a normal
            // filter value.
            val filter = it?.toString() ?: ""
            presenter.onFilter(filter)
        })

        // Setting the same text again runs the text watchers once more, so any text already in the
        // field, such as restored text, is sent to the presenter as the first filter.
        listFilterEditText.filterEditText.setText(listFilterEditText.filterEditText.text)
    }

    override fun onStart() {
        super.onStart()
        presenter.register()
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart.
        presenter.unregister()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLanguageList(languageList: List<LDSLanguage>) {
        adapter.list = languageList
        recycler_view.setVisible(true)
        emptyTextView.setVisible(false)
    }

    override fun showEmptyList() {
        recycler_view.setVisible(false)
        emptyTextView.setVisible(true)
    }

    override fun setSelectedLanguage(language: LDSLanguage) {
        // The chosen language code is written into this activity's own intent, which then becomes
        // the result; the screen stays open until the presenter calls exit.
        with(PreferredLanguageContract.IntentOptions) { intent.language = language.languageCodeInt }
        setResult(Activity.RESULT_OK, intent)
    }

    override fun exit() {
        finish()
    }

    override fun updateSearchBarProperties(isUsingScrollLayout: Boolean) {
        // When true, the bar gets scroll, enter-always and snap; when false, the flags are 0 and
        // the search bar stays pinned.
        val scrollFlags = if (isUsingScrollLayout) APP_BAR_LAYOUT_FLAGS else 0

        // This adjusts the scroll flags to immediately return to view the search text when scrolling up
        (listFilterEditText.layoutParams as AppBarLayout.LayoutParams).apply {
            // The layout params are assigned back only when the flags actually change, because
            // assigning them triggers a new layout pass.
            if (this.scrollFlags != scrollFlags) {
                this.scrollFlags = scrollFlags
                listFilterEditText.layoutParams = this
            }
        }
    }

    private fun setupRecyclerView() {
        // Clicks are only forwarded, and the presenter decides whether they select a language.
        adapter.itemClickListener = {
            presenter.itemClicked(it)
        }

        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addItemDecoration(StickyHeaderDecoration(recycler_view))

        setupQuickScroll()
    }

    private fun setupQuickScroll() {
        // Removes the normal scroll bar
        recycler_view.isVerticalScrollBarEnabled = false

        // Make the fast scroller track clicks
        fast_scroll.isTrackClicksAllowed = true

        // Attaches it to the RecyclerView
        fast_scroll.attach(recycler_view)
    }

    companion object {
        const val REQUEST_CODE = 500
        const val APP_BAR_LAYOUT_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }
}
