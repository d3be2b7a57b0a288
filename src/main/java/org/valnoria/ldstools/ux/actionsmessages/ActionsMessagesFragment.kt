/*
 * Puts the actions-and-messages screen inside a fragment by returning a ComposeView whose content
 * is wrapped in AppTheme. During composition it gets the NavController and builds a navigator from
 * that controller, the view's context and the injected ExternalIntents. It then passes the
 * controller, the drawer navigator and this navigator to ActionMessageScreen.Content.
 */
package org.valnoria.ldstools.ux.actionsmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.feature.actionmessage.ActionMessageScreen
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

@AndroidEntryPoint(Fragment::class)
class ActionsMessagesFragment : Hilt_ActionsMessagesFragment() {
    /**
     * Hilt fills this field when the fragment attaches, so it is set before onCreateView reads it
     * inside the composition.
     */
    @Inject
    lateinit var externalIntents: ExternalIntents

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    // This is the View extension called on the ComposeView during composition,
                    // when the view is already attached and can walk up to its navigation host; it
                    // throws if no controller is found.
                    val navController = findNavController()
                    // Keying remember on context and navController keeps one navigator across
                    // recompositions and rebuilds it only if either key changes.
                    val navigator = remember(context, navController) { ActionsMessagesNavigatorImpl(context, navController, externalIntents) }
                    ActionMessageScreen.Content(
                        navController,
                        navController.defaultDrawerNavigator(),
                        navigator,
                        null,
                        null,
                    )
                }
            }
        }
}
