/*
 * Shows the move-out review screen by placing MoveOutFormReviewScreen.Content inside AppTheme in a
 * ComposeView. It gives the screen this fragment's NavController.
 */
package org.valnoria.ldstools.ux.members.move.moveout.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
internal class MoveOutFormReviewFragment : Hilt_MoveOutFormReviewFragment() {
    /**
     * Builds a new ComposeView from the inflater's context on each call. The container and saved
     * state are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    MoveOutFormReviewScreen.Content(
                        navController = findNavController(),
                    )
                }
            }
        }
}
