/*
 * Hosts the sync options Compose screen inside a Fragment and wraps that screen in the app theme.
 */
package org.valnoria.ldstools.ux.sync.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

/**
 * The Fragment argument names the superclass for Hilt, which is why this class extends
 * Hilt_SyncOptionsFragment to get injection.
 */
@AndroidEntryPoint(Fragment::class)
class SyncOptionsFragment : Hilt_SyncOptionsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // A new ComposeView is returned on each onCreateView call, so the screen is rebuilt
        // whenever the Fragment's view is recreated.
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    SyncOptionsScreen.Content()
                }
            }
        }
    }
}
