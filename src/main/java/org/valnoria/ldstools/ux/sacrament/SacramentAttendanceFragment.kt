/*
 * Shows the sacrament attendance list inside the drawer scaffold. Two view models meet here:
 * DrawerViewModel, which feeds the drawer, and SacramentAttendanceViewModel, which supplies the
 * list state, the unit selection state and the up action. The padding the scaffold hands its
 * content is applied to the list.
 */
package org.valnoria.ldstools.ux.sacrament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Hosts SacramentAttendanceList in a ComposeView; Hilt injects through the generated Hilt_SacramentAttendanceFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class SacramentAttendanceFragment : Hilt_SacramentAttendanceFragment() {

    /**
     * activityViewModels looks this up in the activity's store, so every fragment of the activity
     * that asks for it shares one instance.
     */
    private val drawerViewModel: DrawerViewModel by activityViewModels()
    /**
     * Scoped to this fragment: it survives configuration changes and is cleared when the fragment
     * is removed for good.
     */
    private val viewModel: SacramentAttendanceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    HandleNavigation(viewModel, findNavController())
                    // The up arrow calls viewModel.navigateUp rather than the NavController, and
                    // the drawer handler does its own findNavController lookup.
                    NavigationScaffold(
                        drawerUiState = drawerViewModel.drawerUiState,
                        handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, findNavController()) },
                        topBar = { ToolsAppBar(title = stringResource(R.string.sacrament_attendance), navigationIcon = { NavUpIcon(onClick = viewModel::navigateUp) }) },
                    ) { padding -> SacramentAttendanceList(viewModel.uiState, viewModel.unitSelectionUiState, Modifier.padding(padding)) }
                }
            }
        }
}
