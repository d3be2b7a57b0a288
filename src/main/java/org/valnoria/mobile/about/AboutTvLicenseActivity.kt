/*
 * Shows one license on the layout that has no toolbar. bindExtras reads the asset name and library
 * name from the intent before onCreate builds a LicenseFragment from them. The fragment is added
 * only when there is no saved state, because after recreation the fragment manager restores it.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

/**
 * An [android.app.Activity] that presents a single license.
 *
 *
 * This activity uses [LicenseFragment]
 */
class AboutTvLicenseActivity : AppCompatActivity() {
    /**
     * Assigned in bindExtras and read in onCreate.
     */
    lateinit var tvAssetName: String

    lateinit var tvLibraryName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_tv_fragment)

        // Throws IllegalStateException when either key is absent, before any fragment exists.
        bindExtras(intent)
        if (savedInstanceState == null) {
            val fragment = LicenseFragment.Companion.newInstance(tvAssetName, tvLibraryName)
            supportFragmentManager.beginTransaction()
                .replace(R.id.aboutContainer, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like back.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun bindExtras(intent: Intent) {
        if (!intent.hasExtra("EXTRA_ASSET_NAME")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_ASSET_NAME' was not found for 'tvAssetName'")
        }
        tvAssetName = intent.getStringExtra("EXTRA_ASSET_NAME")
        if (!intent.hasExtra("EXTRA_LIBRARY_NAME")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_LIBRARY_NAME' was not found for 'tvLibraryName'")
        }
        tvLibraryName = intent.getStringExtra("EXTRA_LIBRARY_NAME")
    }

    companion object {
    }
}
