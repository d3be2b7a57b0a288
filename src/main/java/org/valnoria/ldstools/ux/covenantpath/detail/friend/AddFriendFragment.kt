package org.valnoria.ldstools.ux.covenantpath.detail.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts AddFriendScreen in the main navigation graph (AddFriendRoute).
 */
@AndroidEntryPoint(Fragment::class)
class AddFriendFragment : Hilt_AddFriendFragment() {

    private val viewModel: AddFriendViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                HandleNavigation(viewModel, findNavController())
                AddFriendScreen(viewModel.uiState, viewModel.unitSelectionUiState, Modifier.fillMaxSize())
            }
        }
    }
}
