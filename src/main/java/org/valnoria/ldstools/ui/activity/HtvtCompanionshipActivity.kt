/*
 * Shows a single companionship whose id arrives as a Long extra on the launching Intent. The id is
 * used twice: to fetch the name and district name from the injected manager for the action bar
 * title and subtitle, and to create the fragment that fills the single pane. Injection runs in
 * init, so the manager is ready before onCreate reads it.
 */
package org.valnoria.ldstools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import javax.inject.Inject
import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager
import org.valnoria.ldstools.ui.fragment.HtvtCompanionshipFragment

class HtvtCompanionshipActivity : LDSToolsDrawerActivity() {

    @Inject
    lateinit var companionshipManager: HtvtCompanionshipManager

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer_single_pane)

        analytics.postScreen("HT/VT Companionship")

        // A missing extra reads as 0L through the default declared in IntentOptions.
        val companionshipId = intent.companionshipId

        val districtName = companionshipManager.getDistrictNameWithCompanionshipId(companionshipId)
        val companionshipName = companionshipManager.getOrganizationNameWithCompanionshipId(companionshipId)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = companionshipName
            subtitle = districtName

        }

        // Only on first creation; after recreation the restored fragment is kept instead of being
        // replaced by a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_pos1, HtvtCompanionshipFragment.newInstance(intent.companionshipId))
                    .commit()
        }
    }

    override fun getDrawerIconType(): LDSToolsDrawerActivity.DrawerIconType {
        return LDSToolsDrawerActivity.DrawerIconType.BACK_ARROW
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.getItemId()) {
            android.R.id.home -> {
                // Up closes this screen and returns to whatever launched it, without building a
                // parent stack.
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * The companion exposes IntentOptions so callers can set companionshipId when they build the
     * launching Intent.
     */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, HtvtCompanionshipActivity::class)

    object IntentOptions {
        var Intent.companionshipId by IntentExtra.Long(defaultValue = 0L)
    }

}
