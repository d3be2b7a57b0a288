/*
 * Wraps AddParticipantScreen.Recipient in a fragment. The container and saved state are ignored,
 * and a new ComposeView is returned for the fragment manager to add.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.finance.expenses.participant.add.AddParticipantScreen

/**
 * Hosts AddParticipantScreen.Recipient in a ComposeView; Hilt injects through the generated Hilt_AddRecipientFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class AddRecipientFragment : Hilt_AddRecipientFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // The NavController is looked up at first composition, once the view is
                    // attached. The lookup throws if no NavHost holds this fragment.
                    AddParticipantScreen.Recipient(findNavController())
                }
            }
        }
}
