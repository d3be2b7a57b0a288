/*
 * Hosts the move report screen in a fragment. It returns a ComposeView that shows the screen
 * inside the app theme and passes the screen this fragment's navigation controller.
 */
package org.valnoria.ldstools.ux.members.movereport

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
class MemberMoveReportFragment : Hilt_MemberMoveReportFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(inflater.context)
        .apply {
            setContent {
                // The controller comes from this fragment, so the fragment must sit inside a
                // navigation host, or findNavController throws.
                AppTheme { MemberMoveReportScreen.Content(this@MemberMoveReportFragment.findNavController()) }
            }
        }
}
