/*
 * Hosts the expenses screen in a fragment by returning a ComposeView whose content is
 * ExpensesScreen.Content wrapped in AppTheme. The fragment is a Hilt entry point, so it can
 * receive injected dependencies. Its own navigation controller is handed to the screen.
 */
package org.valnoria.ldstools.ux.finance.expenses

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
class ExpensesFragment : Hilt_ExpensesFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController throws if this fragment is not hosted in a navigation
                    // graph.
                    ExpensesScreen.Content(findNavController())
                }
            }
        }
    }
}
