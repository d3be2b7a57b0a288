/*
 * Wraps the digital recommend screen in a fragment. Its view is one ComposeView that shows the
 * screen inside the app theme.
 */
package org.valnoria.ldstools.ux.digitalrecommend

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
 * Hosts DigitalRecommendScreen in a ComposeView; Hilt injects through the generated Hilt_DigitalRecommendFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class DigitalRecommendFragment : Hilt_DigitalRecommendFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // The screen gets two inputs: this fragment's nav controller and a window size
                    // read from the host activity, not from this fragment's view. requireActivity
                    // throws if the fragment is not attached when this composes.
                    DigitalRecommendScreen.Content(findNavController(), requireActivity().rememberWindowSize())
                }
            }
        }
}
