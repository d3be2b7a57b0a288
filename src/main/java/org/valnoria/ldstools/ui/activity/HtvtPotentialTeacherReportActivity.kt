/*
 * Displays the HT/VT potential-teacher list for one organization. Dependency injection happens at
 * construction. Then onCreate binds the organization id from the intent, puts that organization's
 * name and the current unit's name on the action bar, and adds the list fragment built for that
 * id.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import android.view.MenuItem

import javax.inject.Inject

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.organization.OrganizationManager
import org.valnoria.ldstools.ui.fragment.HtvtPotentialTeacherListFragment

import pocketknife.BindExtra
import pocketknife.PocketKnife

class HtvtPotentialTeacherReportActivity : LDSToolsDrawerActivity() {

    @Inject
    lateinit var organizationManager: OrganizationManager

    @BindExtra(EXTRA_ORGANIZATION_ID)
    var organizationId: Long = 0


    init {
        // Done in init so that organizationManager is populated before onCreate runs.
        Injector.get().inject(this)
    }


    override val drawerIconType get() = DrawerIconType.BACK_ARROW


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_drawer_single_pane)

        analytics.postScreen("HT/VT Potential Teachers")

        // Must run before organizationId is used, because it still holds 0 until this point; a
        // missing extra throws IllegalStateException here.
        PocketKnife.bindExtras(this)

        val organization = organizationManager.findByOrgId(organizationId)
        // A null lookup result gives a null title rather than a crash.
        val organizationName = organization?.name

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = organizationName
            subtitle = unitManager.findNameByUnitId(prefs.currentUnitId)
        }

        // On recreation the saved state is non-null and the FragmentManager brings back the
        // earlier fragment, so skipping the replace keeps that fragment and its state.
        if (savedInstanceState == null) {
            ///////////////////////////////////////////////////////////////////
            // First show
            ///////////////////////////////////////////////////////////////////
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_pos1, HtvtPotentialTeacherListFragment.newInstance(organizationId))
                    .commit()
        }
    }


    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return false
    }

    companion object {

        /**
         * Has to match the key string in the intent adapter and the key used by whoever starts
         * this activity.
         */
        const val EXTRA_ORGANIZATION_ID = "EXTRA_ORGANIZATION_ID"
    }
}
