/*
 * Provides the view of the move-in review step as a ComposeView that shows MoveInFormReviewScreen
 * within AppTheme.
 */
package org.valnoria.ldstools.ux.members.move.movein.review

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
 * With Fragment as the annotation argument, the class extends Hilt_MoveInFormReviewFragment. That
 * base performs Hilt injection and itself extends Fragment.
 */
@AndroidEntryPoint(Fragment::class)
class MoveInFormReviewFragment : Hilt_MoveInFormReviewFragment() {

    /**
     * Hosts the Compose screen in a ComposeView; the screen navigates with this fragment's
     * NavController.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    MoveInFormReviewScreen.Content(findNavController())
                }
            }
        }
}
