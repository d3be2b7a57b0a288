/*
 * Hosts SyncUnitSelectionFragment in its own activity, with a toolbar whose home button is shown
 * as up. getIntent packs maxUnits into the extras as fragment arguments, and onCreate unpacks them
 * to build the fragment. The activity must therefore be started with that intent.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.SyncUnitSelectionActivityBinding

@AndroidEntryPoint(AppCompatActivity::class)
class SyncUnitSelectionActivity : Hilt_SyncUnitSelectionActivity() {

    private lateinit var binding: SyncUnitSelectionActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SyncUnitSelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        setTitle(R.string.app_name)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction =
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container,
                        SyncUnitSelectionFragment.newInstance(
                            SyncUnitSelectionFragmentArgs.fromBundle(
                                intent.extras ?: error("Missing extras")
                            )
                        )
                    )
            transaction.commit()
        }
    }

    companion object {
        fun getIntent(context: Context, maxUnits: Int) = Intent(context, SyncUnitSelectionActivity::class.java)
            .putExtras(SyncUnitSelectionFragmentArgs(maxUnits).toBundle())
    }
}
