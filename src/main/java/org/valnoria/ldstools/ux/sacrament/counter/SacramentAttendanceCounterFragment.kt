package org.valnoria.ldstools.ux.sacrament.counter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts SacramentAttendanceCounterScreen in a ComposeView; Hilt injects through the generated Hilt_SacramentAttendanceCounterFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class SacramentAttendanceCounterFragment : Hilt_SacramentAttendanceCounterFragment() {

    private val viewModel: SacramentAttendanceCounterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    HandleNavigation(viewModel, findNavController())
                    SacramentAttendanceCounterScreen(viewModel.uiState, viewModel.displayDate)
                }
            }
        }
}
