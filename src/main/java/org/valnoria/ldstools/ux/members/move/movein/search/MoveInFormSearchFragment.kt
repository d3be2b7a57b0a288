/*
 * Hosts the move-in search screen in a Fragment whose whole view is Compose. onCreateView returns
 * a ComposeView that draws MoveInFormSearchScreen.Content inside AppTheme. It passes this
 * fragment's NavController so the screen can navigate.
 */
package org.valnoria.ldstools.ux.members.move.movein.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

/**
 * Naming Fragment::class lets the class extend the Hilt-generated base
 * Hilt_MoveInFormSearchFragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class MoveInFormSearchFragment : Hilt_MoveInFormSearchFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    // findNavController() runs when the content composes, once the fragment sits
                    // in a navigation host.
                    MoveInFormSearchScreen.Content(findNavController())
                }
            }
        }
    }
}
