/*
 * Shows the manage calendars screen as a fragment: onCreateView builds a fresh ComposeView each
 * time, themes it with AppTheme and passes the fragment's NavController to
 * ManageCalendarsScreen.Content.
 */
package org.valnoria.ldstools.ux.calendar.manage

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
 * Hosts ManageCalendarsScreen in the main navigation graph (ManageCalendarsRoute).
 */
@AndroidEntryPoint(Fragment::class)
class ManageCalendarsFragment : Hilt_ManageCalendarsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // The NavController is looked up during composition, once the view exists, rather
                // than stored in a field.
                ManageCalendarsScreen.Content(findNavController())
            }
        }
    }
}
