/*
 * Wraps IndividualProfileScreen in a fragment so the navigation graph can show it; the view is a
 * ComposeView themed by AppTheme.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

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
 * Hosts IndividualProfileScreen in the main navigation graph (IndividualProfileRoute).
 */
@AndroidEntryPoint(Fragment::class)
class IndividualProfileFragment : Hilt_IndividualProfileFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The NavController comes from the NavHost containing this fragment and is the
                // only argument this fragment gives the screen.
                IndividualProfileScreen.Content(findNavController())
            }
        }
    }
}
