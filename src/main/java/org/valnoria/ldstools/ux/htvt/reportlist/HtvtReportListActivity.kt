/*
 * Hosts the ministering report list screen. On creation it sets a single-pane drawer layout,
 * records a screen view, and sets up the toolbar with a title and unit navigation in reports mode.
 * It places the report list fragment in the first pane only on a fresh start. The home action
 * closes the activity.
 */
package org.valnoria.ldstools.ux.htvt.reportlist

import android.os.Bundle
import android.view.MenuItem

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.mobile.extras.SelfActivityCompanion

class HtvtReportListActivity : LDSToolsDrawerActivity() {

    /**
     * Injection runs in the initializer, so injected members are set before onCreate runs.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_drawer_single_pane)
        analytics.postScreen("Ministering")

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.report_home_teaching_combined)
            setupUnitNavigation(R.string.report_home_teaching_combined, UnitViewMode.REPORTS)
        }

        // On restore the fragment manager brings back the existing fragment, so replacing it again
        // would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_pos1, HtvtReportListFragment.newInstance())
                    .commit()
        }
    }

    override fun getDrawerIconType(): LDSToolsDrawerActivity.DrawerIconType {
        return LDSToolsDrawerActivity.DrawerIconType.BACK_ARROW
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home arrow finishes this screen instead of being passed to the drawer handling
            // in the superclass.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object : SelfActivityCompanion<HtvtReportListActivity.Companion>(HtvtReportListActivity::class)
}
