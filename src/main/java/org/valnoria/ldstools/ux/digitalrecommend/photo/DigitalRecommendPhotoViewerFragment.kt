/*
 * Wraps the recommend photo viewer in a fragment. Its view is one ComposeView that shows the
 * viewer inside the app theme and gives it this fragment's navigation controller.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo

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
 * Hosts DigitalRecommendPhotoViewerScreen in a ComposeView; Hilt injects through the generated Hilt_DigitalRecommendPhotoViewerFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class DigitalRecommendPhotoViewerFragment : Hilt_DigitalRecommendPhotoViewerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController resolves from this fragment, so the fragment must be
                    // hosted in a NavHost, or the call throws when the content composes.
                    DigitalRecommendPhotoViewerScreen.Content(findNavController())
                }
            }
        }
}
