/*
 * Builds a new ComposeView showing MissionaryScreen under AppTheme whenever the fragment's view is
 * created. The fragment itself holds no view model or state.
 */
package org.valnoria.ldstools.ux.missionary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts MissionaryScreen in the main navigation graph (MissionaryRoute).
 */
@AndroidEntryPoint(Fragment::class)
class MissionaryFragment : Hilt_MissionaryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The screen navigates through this fragment's NavController, the one for the
                // graph holding this fragment.
                MissionaryScreen.Content(findNavController())
            }
        }
    }
}
