/*
 * Hosts the Compose returning-member screen in a Hilt entry-point fragment: onCreateView returns a
 * ComposeView whose content wraps AddReturningMemberScreen.Content in AppTheme and passes it the
 * NavController found from that view.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class AddReturningMemberFragment : Hilt_AddReturningMemberFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { AppTheme { AddReturningMemberScreen.Content(navController = findNavController()) } }
        }
}
