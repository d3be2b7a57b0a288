/*
 * Hosts the custom-list screen as a root drawer activity with a hamburger icon; it records the
 * screen with analytics, registers itself as the started root activity, and sets up the action bar
 * title and home button.
 */
package org.valnoria.ldstools.ux.customlist

import android.os.Bundle

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity

class CustomListsActivity : LDSToolsDrawerActivity() {

    init {
        // Injection runs at construction, before onCreate, which reads analytics and
        // internalIntents.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_custom_lists)

        analytics.postScreen("Custom Lists")
        internalIntents.onStartRootActivity(CustomListsActivity::class.java, this)

        supportActionBar?.apply {
            setTitle(R.string.nav_lists)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun getDrawerIconType(): DrawerIconType {
        return DrawerIconType.HAMBURGER
    }
}
