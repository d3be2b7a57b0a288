/*
 * Fragment whose whole view is a ComposeView that renders UnitLeaderScreen inside AppTheme and
 * passes it this fragment's NavController for navigation. Hilt injection comes through the
 * Hilt_UnitLeaderFragment base class.
 */
package org.valnoria.ldstools.ux.unitleader

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

@AndroidEntryPoint(Fragment::class)
class UnitLeaderFragment : Hilt_UnitLeaderFragment() {

    @SuppressLint("ComposeContentLambdaSubComposition")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return ComposeView(context).apply {
            // The content lambda runs when the view is composed, so findNavController is resolved
            // then rather than during onCreateView.
            setContent {
                AppTheme {
                    UnitLeaderScreen.Content(findNavController())
                }
            }
        }
    }
}
