package org.valnoria.ldstools.ux.temple.prayerroll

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
 * Hosts PrayerRollList in a ComposeView; Hilt injects through the generated Hilt_PrayerRollFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class PrayerRollFragment : Hilt_PrayerRollFragment() {

    private val viewModel: PrayerRollViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    HandleNavigation(viewModel, findNavController())
                    PrayerRollList(viewModel.uiState)
                }
            }
        }
}
