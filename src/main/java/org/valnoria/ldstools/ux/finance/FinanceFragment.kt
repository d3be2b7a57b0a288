/*
 * Hosts the finance Compose screen in a Hilt-enabled fragment. Its view is a ComposeView whose
 * content applies the app theme and passes this fragment's navigation controller to
 * FinanceScreen.Content.
 */
package org.valnoria.ldstools.ux.finance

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
class FinanceFragment : Hilt_FinanceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // findNavController() only works while the fragment sits in a navigation host,
                    // so content is set here rather than earlier.
                    FinanceScreen.Content(findNavController())
                }
            }
        }
    }
}
