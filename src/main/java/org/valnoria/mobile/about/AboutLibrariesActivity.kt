/*
 * Hosts the acknowledgements screen. It reads both library lists from the launching intent, sets
 * up the toolbar with an up button, and places a LibrariesFragment built from those lists into the
 * container. getExtras has to run before the fragment is created, because the lateinit lists are
 * filled there.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

@Suppress("unchecked_cast")
class AboutLibrariesActivity : AppCompatActivity() {

    companion object {

        /**
         * These keys are used by AboutFragment's phone branch, and internal visibility lets
         * callers in the same module build the intent.
         */
        internal const val EXTRA_COMMON_LIBRARIES = "EXTRA_COMMON_LIBRARIES"
        internal const val EXTRA_CUSTOM_LIBRARIES = "EXTRA_CUSTOM_LIBRARIES"
    }

    // =============================================================================
    // Activity Arguments
    // =============================================================================

    lateinit var commonLibraries: ArrayList<CommonLibrary>
    lateinit var customLibraries: ArrayList<Library>

    // =============================================================================
    // Life Cycle Methods
    // =============================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_fragment)
        // Throws if either extra is missing, before any toolbar or fragment setup.
        getExtras(intent!!)

        // Initialize toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.aboutToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.about_acknowledgements)

        // Launch fragment.
        if (savedInstanceState == null) {
            val fragment = LibrariesFragment.newInstance(commonLibraries, customLibraries)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.aboutContainer, fragment, LibrariesFragment.TAG)
                    .commit()
        }
    }

    // =============================================================================
    // Overridden Activity Methods
    // =============================================================================

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handles the toolbar's up button.
        if (item != null && item.itemId == android.R.id.home) {
            // Up behaves like back, closing this activity rather than navigating to a parent.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Reads the intent extras; missing ones throw.
    private fun getExtras(intent: Intent) {
        if (!intent.hasExtra(EXTRA_COMMON_LIBRARIES)) {
            throw IllegalStateException("Required Extra with key 'EXTRA_COMMON_LIBRARIES' was not found for 'commonLibraries'")
        }
        commonLibraries = intent.getParcelableArrayListExtra<CommonLibrary>(EXTRA_COMMON_LIBRARIES)
        if (!intent.hasExtra(EXTRA_CUSTOM_LIBRARIES)) {
            throw IllegalStateException("Required Extra with key 'EXTRA_CUSTOM_LIBRARIES' was not found for 'customLibraries'")
        }
        // This cast is unchecked and covered by the class-level suppression; the list must have
        // been put in as a serializable extra.
        customLibraries = intent.getSerializableExtra(EXTRA_CUSTOM_LIBRARIES) as ArrayList<Library>
    }
}
