/*
 * Gives the profile editor an Android entry point: the fragment's only view is a ComposeView
 * showing the themed EditProfileScreen. All editing logic lives in that screen; this class only
 * supplies it a NavController and a window size.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.ui.compose.rememberWindowSize

/**
 * Hosts EditProfileScreen in the main navigation graph (EditProfileRoute).
 */
@AndroidEntryPoint(Fragment::class)
class EditProfileFragment : Hilt_EditProfileFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // Both arguments are resolved during composition, which starts after the view is
                // attached. findNavController throws if no NavHost contains this fragment.
                EditProfileScreen.Content(
                    navController = findNavController(),
                    windowSize = requireActivity().rememberWindowSize(),
                )
            }
        }
    }
}
