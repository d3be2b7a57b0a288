/*
 * Serves the profile image preview screen as this fragment's Compose content, in AppTheme and with
 * the fragment's NavController.
 */
package org.valnoria.ldstools.ux.photo.compose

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
 * Hosts ProfileImagePreviewScreen in the main navigation graph (ProfileImagePreviewRoute).
 */
@AndroidEntryPoint(Fragment::class)
class ProfileImagePreviewFragment : Hilt_ProfileImagePreviewFragment() {

    /**
     * Only the inflater's context is used to create the view. The NavController lookup waits until
     * the content first composes, which happens after this method has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                ProfileImagePreviewScreen.Content(findNavController())
            }
        }
    }
}
