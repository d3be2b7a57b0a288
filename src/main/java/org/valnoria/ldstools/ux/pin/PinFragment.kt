/*
 * Hosts the Compose PinScreen inside a fragment and turns its outcomes into navigation or activity
 * changes. The screen's theme comes from viewModel.themeFlow and its mode from viewModel.mode.
 * Each time the fragment starts, it pops itself unless the mode is RESET or the session has
 * expired. The success, back and sign-out callbacks either pop this destination or finish every
 * activity in the task, and removal and sign-out then open a new activity.
 */
package org.valnoria.ldstools.ux.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.ux.pin.PinScreen
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.repository.tools.Theme
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

@AndroidEntryPoint(Fragment::class)
class PinFragment : Hilt_PinFragment() {

    @Inject
    lateinit var internalIntents: InternalIntents

    /**
     * The view model is scoped to this fragment, so mode stays the same across recompositions and
     * configuration changes.
     */
    internal val viewModel by viewModels<ToolsPinViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context).apply {
        setContent {
            val theme by viewModel.themeFlow.collectAsStateWithLifecycle()
            // DEFAULT maps to null instead of a fixed true or false, and remember recomputes the
            // value only when theme changes.
            val darkMode = remember(theme) {
                when (theme) {
                    Theme.LIGHT -> false
                    Theme.DARK -> true
                    Theme.DEFAULT -> null
                }
            }

            PinScreen(
                pinMode = viewModel.mode,
                darkTheme = darkMode,
                biometrics = Biometrics.PromptInfo(title = stringResource(R.string.app_name)),
                onSuccess = ::onSuccess,
                onBack = ::onBack,
                profileBlock = {
                    PinProfile(viewModel.profileInfoFlow, modifier = it)
                },
                actions = {
                    AppBarMenu(
                        listOf(
                            AppBarMenuItem.Text(
                                text = { stringResource(R.string.signin_prefs_signout) },
                                action = ::onSignOutClicked
                            )
                        )
                    )
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // RESET always shows the screen, while any other mode is skipped when the session is still
        // valid.
        if (viewModel.mode != PinMode.RESET && !SecurityManager.isSessionExpired()) {
            findNavController().popBackStack() // PIN isn't needed while the session is still valid
        }
    }

    /**
     * The activity is captured before finishAffinity so it can still be passed to the sign-out
     * intent afterwards; requireActivity throws if the fragment is detached.
     */
    internal fun onSignOutClicked() {
        val activity = requireActivity()
        activity.finishAffinity()
        startActivity(InternalIntents.getSignOutIntent(activity))
    }

    /**
     * PinScreen supplies the mode it finished in, which may differ from viewModel.mode.
     */
    internal fun onSuccess(mode: PinMode) {
        when (mode) {
            PinMode.REMOVE -> {
                // PIN was removed, so restart from the startup screen
                val activity = activity ?: return
                activity.finishAffinity()
                internalIntents.showStartupActivity(activity, false)
            }
            else -> {
                // Set the activity current time so this won't be re-shown because the app thinks it's left
                SecurityManager.updateLastAppUseTS()
                findNavController().popBackStack()
            }
        }
    }

    internal fun onBack(mode: PinMode) {
        // Only RESET goes back within navigation, because in every other mode this screen gates
        // the rest of the app.
        if (mode == PinMode.RESET) {
            // Go back if the user cancelled while resetting the PIN
            findNavController().popBackStack()
        } else {
            // Otherwise close all activities of the app
            activity?.finishAffinity()
        }
    }
}
