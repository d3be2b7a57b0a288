/*
 * Shows a list of map locations in a drawer-style screen with a back arrow, built either from a
 * ready-made results list or from a search text plus map bounds, both carried as intent extras.
 * The extras declared in IntentOptions decide which branch onCreate takes: a non-null results
 * extra wins, otherwise the search text and bounds are used. The fragment is added only on first
 * creation, so after recreation the fragment manager restores the existing one.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.Window

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra

import com.google.android.gms.maps.model.LatLngBounds

import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.maps.MapLocation
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.ui.fragment.MapsResultsListFragment

class MapsResultsListActivity : LDSToolsDrawerActivity() {

    /**
     * Injection runs in the initializer, so injected members are set before onCreate runs.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this comes first.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)
        setContentView(R.layout.activity_drawer_single_pane)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(IntentOptions){
            val hasResults = intent.results != null
            supportActionBar?.title = if (hasResults) getString(R.string.maps_results_list) else getString(R.string.maps_results_for, intent.searchText)
            if (savedInstanceState == null) {
                var fragment : MapsResultsListFragment
                if (hasResults)
                    fragment = MapsResultsListFragment.newInstance(this@MapsResultsListActivity, intent.title ?: "", intent.results ?: emptyList())
                else
                    fragment = MapsResultsListFragment.newInstance(this@MapsResultsListActivity, intent.searchText ?: "", intent.latLngBounds ?: return)
                supportFragmentManager.beginTransaction().replace(R.id.fragment_pos1, fragment).commit()
            }
        }
    }

    override fun getDrawerIconType(): LDSToolsDrawerActivity.DrawerIconType = LDSToolsDrawerActivity.DrawerIconType.BACK_ARROW

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes this activity rather than navigating to a parent, returning to
            // whichever screen launched it.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, MapsResultsListActivity::class)

    /**
     * These extension properties read and write extras on an Intent, and onCreate uses them inside
     * with(IntentOptions).
     */
    object IntentOptions {
        var Intent.searchText: String? by IntentExtra.String()
        var Intent.latLngBounds: LatLngBounds? by IntentExtra.Parcelable()
        var Intent.title: String? by IntentExtra.String()
        var Intent.results: ArrayList<MapLocation>? by IntentExtra.Serializable()
    }
}
