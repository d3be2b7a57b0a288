/*
 * Hosts the sync options screen in a Hilt-enabled AppCompat activity and draws it inside the app
 * theme; getIntent builds the explicit intent that opens it.
 */
package org.valnoria.ldstools.ux.sync.options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

@AndroidEntryPoint(AppCompatActivity::class)
class SyncOptionsActivity : Hilt_SyncOptionsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { SyncOptionsScreen.Content() } }
    }

    companion object {
        /**
         * Only a context is needed, and the intent carries no extras.
         */
        fun getIntent(context: Context) = Intent(context, SyncOptionsActivity::class.java)
    }
}
