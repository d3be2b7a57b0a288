/*
 * Shows a library list on a layout without a toolbar. getExtras reads two required lists from the
 * intent, and onCreate passes them to LibrariesFragment.newInstance. The fragment is added under
 * its TAG only on first creation.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

/**
 * An [android.app.Activity] that presents a list of libraries.
 *
 *
 * This activity uses [LibrariesFragment]
 */
class AboutTvLibrariesActivity : AppCompatActivity() {
    /**
     * Filled from a Parcelable array list extra.
     */
    lateinit var tvCommonLibraries: ArrayList<CommonLibrary>

    /**
     * Filled from a Serializable extra.
     */
    lateinit var tvCustomLibraries: ArrayList<Library>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_fragment)

        // Must come first, since both lists feed the fragment. A missing key throws
        // IllegalStateException.
        getExtras(intent)
        if (savedInstanceState == null) {
            val fragment =
                LibrariesFragment.Companion.newInstance(tvCommonLibraries, tvCustomLibraries)
            supportFragmentManager.beginTransaction()
                .replace(R.id.aboutContainer, fragment, LibrariesFragment.Companion.TAG).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item makes the comparison false, so it goes to the superclass.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getExtras(intent: Intent) {
        if (!intent.hasExtra("EXTRA_COMMON_LIBRARIES")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_COMMON_LIBRARIES' was not found for 'tvCommonLibraries'")
        }
        tvCommonLibraries = intent.getParcelableArrayListExtra<CommonLibrary>("EXTRA_COMMON_LIBRARIES")
        if (!intent.hasExtra("EXTRA_CUSTOM_LIBRARIES")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_CUSTOM_LIBRARIES' was not found for 'tvCustomLibraries'")
        }
        // The cast only checks that the value is an ArrayList, not the element types; @Suppress
        // silences that warning.
        tvCustomLibraries = intent.getSerializableExtra("EXTRA_CUSTOM_LIBRARIES") as ArrayList<Library>
    }

    companion object {
    }
}
