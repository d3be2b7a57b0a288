/*
 * Shows one license on screen. bindExtras reads the asset name and library name from the launching
 * intent, and onCreate passes them to LicenseFragment.newInstance. The fragment goes into
 * aboutContainer only on first creation. The toolbar serves as the action bar, and its up arrow
 * acts like back.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

/**
 * An [android.app.Activity] that presents a single license.
 *
 *
 * This activity uses [LicenseFragment]
 */
class AboutLicenseActivity : AppCompatActivity() {
    /**
     * Set by bindExtras before onCreate reads it, because a lateinit read before assignment
     * throws.
     */
    lateinit var assetName: String

    lateinit var libraryName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_fragment)

        // Must run before the newInstance call below, which reads both fields. A missing extra
        // throws IllegalStateException, so the activity fails during creation.
        bindExtras(intent)
        setSupportActionBar(findViewById<Toolbar>(R.id.aboutToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the earlier fragment, and replacing it
        // again would rebuild it for no gain.
        if (savedInstanceState == null) {
            val fragment = LicenseFragment.Companion.newInstance(assetName, libraryName)
            supportFragmentManager.beginTransaction()
                .replace(R.id.aboutContainer, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back to whatever launched this screen rather than to a declared parent.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun bindExtras(intent: Intent) {
        if (!intent.hasExtra("EXTRA_ASSET_NAME")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_ASSET_NAME' was not found for 'assetName'")
        }
        assetName = intent.getStringExtra("EXTRA_ASSET_NAME")
        if (!intent.hasExtra("EXTRA_LIBRARY_NAME")) {
            throw IllegalStateException("Required Extra with key 'EXTRA_LIBRARY_NAME' was not found for 'libraryName'")
        }
        libraryName = intent.getStringExtra("EXTRA_LIBRARY_NAME")
    }

    companion object {
    }
}
