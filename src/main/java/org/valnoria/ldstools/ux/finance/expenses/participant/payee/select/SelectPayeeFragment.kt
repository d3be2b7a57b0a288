/*
 * Shell for the payee variant of SelectParticipantScreen. Its only view is a ComposeView created
 * from the inflater's context and themed by AppTheme.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.finance.expenses.participant.select.SelectParticipantScreen

/**
 * Hosts SelectParticipantScreen.Payee in a ComposeView; Hilt injects through the generated Hilt_SelectPayeeFragment base.
 */
@AndroidEntryPoint(Fragment::class)
class SelectPayeeFragment : Hilt_SelectPayeeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // SelectRecipientFragment differs only by calling Recipient instead. The
                    // NavController lookup happens when composition starts, after attach.
                    SelectParticipantScreen.Payee(findNavController())
                }
            }
        }
}
