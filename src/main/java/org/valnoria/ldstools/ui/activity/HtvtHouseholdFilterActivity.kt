/*
 * Hosts the household filter screen for one HT/VT assignment type, which PocketKnife reads from a
 * required intent extra. The screen picks its title from that type and adds a
 * HtvtHouseholdFilterFragment for it.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.ui.fragment.HtvtHouseholdFilterFragment

import pocketknife.BindExtra
import pocketknife.PocketKnife

class HtvtHouseholdFilterActivity : LDSToolsActivity() {

    init {
        Injector.get().inject(this)
    }

    @BindExtra
    lateinit var htvtAssignmentType: HtvtAssignmentType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before htvtAssignmentType is read below, because the lateinit field is
        // unset until then.
        PocketKnife.bindExtras(this)
        setContentView(R.layout.activity_drawer_single_pane)
        // VT gets the VT filters title, and every other type falls back to the HT one.
        val titleRes = if (htvtAssignmentType == HtvtAssignmentType.VT) R.string.vt_filters else R.string.ht_filters
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(titleRes)
        }

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_pos1, HtvtHouseholdFilterFragment.newInstance(htvtAssignmentType))
                .commit()
        }

        toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ldstools_gray_light))
    }

    companion object {
        const val EXTRA_HTVT_ASSIGNMENT_TYPE = "EXTRA_HTVT_ASSIGNMENT_TYPE"
    }
}
