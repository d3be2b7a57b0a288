package org.valnoria.ldstools.ux.temple.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.fragment.ToolsFragment
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil

/**
 * Hosts TempleScheduleCompactScreen in a ComposeView; Hilt injects through the generated
 * Hilt_TempleScheduleFragment base (fields as TempleScheduleFragment_MembersInjector sets them).
 */
@AndroidEntryPoint(ToolsFragment::class)
class TempleScheduleFragment : Hilt_TempleScheduleFragment() {

    @Inject
    lateinit var dateUtil: DateUtil

    private val viewModel: TempleScheduleViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    HandleNavigation(viewModel, findNavController())
                    HandleContactEvents(viewModel.eventsFlow, rememberCoroutineScope(), findNavController())
                    TempleScheduleCompactScreen(viewModel.uiState)
                }
            }
        }
}
