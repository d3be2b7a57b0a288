/*
 * Presents class and quorum attendance through Compose: onCreateView returns a new ComposeView
 * whose content wraps ClassQuorumAttendanceScreen in AppTheme.
 */
package org.valnoria.ldstools.ux.classquorumattendance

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
 * Hosts ClassQuorumAttendanceScreen in a ComposeView; Hilt injects through the generated Hilt_ClassQuorumAttendanceFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class ClassQuorumAttendanceFragment : Hilt_ClassQuorumAttendanceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // Each composition resolves the NavController from this fragment, so the
                    // screen always navigates within the graph that holds the fragment.
                    ClassQuorumAttendanceScreen.Content(findNavController())
                }
            }
        }
}
