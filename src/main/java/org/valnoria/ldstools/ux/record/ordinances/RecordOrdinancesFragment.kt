/*
 * Hosts the record ordinances screen in a Fragment whose view is a ComposeView. The content is
 * wrapped in the app theme and given this fragment's navigation controller. Hilt injection comes
 * through the generated base class.
 */
package org.valnoria.ldstools.ux.record.ordinances

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class RecordOrdinancesFragment : Hilt_RecordOrdinancesFragment() {
    /**
     * A new ComposeView is built on each view creation. findNavController is called when the
     * composition runs, so the fragment must sit inside a navigation host by then or that call
     * throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                RecordOrdinancesScreen.Content(
                    navController = findNavController(),
                )
            }
        }
    }
}
