/*
 * Wraps the custom list editor in a fragment. Its view is a single ComposeView whose content is
 * the editor screen inside the app theme, and the screen gets this fragment's navigation
 * controller.
 */
package org.valnoria.ldstools.ux.customlist.edit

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
 * Hosts CustomListEditScreen in the main navigation graph (CustomListEditRoute).
 */
@AndroidEntryPoint(Fragment::class)
class CustomListEditFragment : Hilt_CustomListEditFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // findNavController looks up from this fragment, so it throws unless the fragment
                // sits inside a NavHost.
                CustomListEditScreen.Content(findNavController())
            }
        }
    }
}
