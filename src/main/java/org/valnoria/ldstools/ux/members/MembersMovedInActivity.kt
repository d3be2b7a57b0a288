/*
 * Shows the members-moved-in report in a single-pane drawer layout that hosts one
 * MembersMovedInFragment for the ALL section. onCreate inflates the layout, adds the fragment only
 * on a fresh start, then sets up the action bar with unit navigation. Unit picks from that
 * navigation go to selectUnit, and the home button closes the activity.
 */
package org.valnoria.ldstools.ux.members

import android.os.Bundle
import android.support.v7.app.ActionBar
import android.view.MenuItem
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInSection
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.menu.UnitViewMode
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInFragment

class MembersMovedInActivity : LDSToolsDrawerActivity(), ActionBar.OnNavigationListener {

    /**
     * Injection runs at construction, so injected members are set before onCreate or any other
     * lifecycle callback uses them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer_single_pane)

        // After recreation the fragment manager restores the fragment it already holds; pushing
        // again would swap it for a new instance.
        if (savedInstanceState == null) {
            pushFragment(MembersMovedInSection.ALL)
        }

        setupToolbar()
        analytics.postScreen("Members Moved In")
    }

    override val drawerIconType: DrawerIconType
        get() = DrawerIconType.BACK_ARROW

    override fun onNavigationItemSelected(itemPosition: Int, itemId: Long): Boolean {
        // The result of selectUnit is ignored and the fragment is not replaced; the event is
        // always reported as handled.
        selectUnit(itemId)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return false
    }

    private fun setupToolbar() {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.report_members_moved_in)
            setupUnitNavigation(R.string.report_members_moved_in, UnitViewMode.REPORTS)
        }
    }

    private fun pushFragment(section: MembersMovedInSection) {
        val fragment = MembersMovedInFragment.newInstance(this, section)
        // replace drops whatever fragment currently sits in fragment_pos1.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_pos1, fragment)
            .commit()
    }

}
