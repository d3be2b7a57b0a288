/*
 * Shows ProfilePhotoScreen inside a fragment through a ComposeView wrapped in AppTheme, with the
 * fragment's NavController as the screen's only argument.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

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
 * Hosts ProfilePhotoScreen in the main navigation graph (ProfilePhotoRoute).
 */
@AndroidEntryPoint(Fragment::class)
class ProfilePhotoFragment : Hilt_ProfilePhotoFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The view is built from the inflater's context, so it uses the same context the
                // fragment would inflate with.
                ProfilePhotoScreen.Content(findNavController())
            }
        }
    }
}
