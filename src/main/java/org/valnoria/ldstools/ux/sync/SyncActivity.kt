/*
 * Activity with Hilt injection that shows the sync screen inside the app theme.
 */
package org.valnoria.ldstools.ux.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

@AndroidEntryPoint(AppCompatActivity::class)
class SyncActivity : Hilt_SyncActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                SyncScreen.Content()
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent to this activity that carries a boolean REFRESH_DATA extra,
         * which is false unless the caller passes true.
         */
        fun getIntent(context: Context, refreshData: Boolean = false) = Intent(context, SyncActivity::class.java)
            .apply {
                putExtra("REFRESH_DATA", refreshData)
            }
    }
}
