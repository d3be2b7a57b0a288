/*
 * Drives the sign-in screen by exposing the proxy username, the app bar actions and whether to
 * show the wiped-for-security dialog as StateFlows built in viewModelScope. After a successful
 * sign-in or a back press, it picks the next screen from stored user data and two flags read from
 * SavedStateHandle, and navigates through the delegated ViewModelNav. In dev mode, an app bar icon
 * moves to the next network environment and then sends a restart intent on restartAppFlow for the
 * screen to act on.
 */
package org.valnoria.ldstools.ux.auth

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.DevConfig
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.AlphaPCircle
import org.valnoria.ldstools.ui.icons.outlined.AlphaSCircle
import org.valnoria.ldstools.ui.icons.outlined.AlphaTCircle
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.work.RescheduleWorkersUseCase
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val settingsRepository: SettingsRepository,
    private val securityManager: SecurityManager,
    private val rescheduleWorkersUseCase: RescheduleWorkersUseCase,
    private val internalIntents: InternalIntents,
    private val toolsConfig: ToolsConfig,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val proxyUsername: StateFlow<String?> =
        settingsRepository.proxyUsernameFlow.stateInDefault(viewModelScope, null)

    /**
     * Rebuilt whenever either dev mode or the network environment emits, and holds an empty list
     * until both have produced a value.
     */
    val actionsFlow = combine(
        settingsRepository.devModeFlow,
        toolsConfig.networkEnvironmentFlow,
    ) { devMode, networkEnv ->
        getActions(devMode, networkEnv)
    }.stateInDefault(viewModelScope, emptyList())

    val showWipedForSecurityDialog: StateFlow<Boolean> =
        securityManager.getShowWipedForSecurityFlow().stateInDefault(viewModelScope, false)

    /**
     * Read from SavedStateHandle under SHOW_DEFAULT_ACTIVITY, with false as the default; it is
     * never written here.
     */
    private val showDefaultActivity: Boolean by savedStateHandle.savedState(
        defaultValue = false,
        key = SHOW_DEFAULT_ACTIVITY
    )

    private val showDefaultActivityOnBack: Boolean by savedStateHandle.savedState(
        defaultValue = false,
        key = SHOW_DEFAULT_ACTIVITY_ON_BACK
    )

    /**
     * Starts with no event, so observers get an intent only after changeLanes sends one.
     */
    private val _restartAppFlow = MutableEventStateFlow<Intent>(null)
    val restartAppFlow: EventStateFlow<Intent> get() = _restartAppFlow

    fun onSignInSuccess(context: Context) {
        Logger.d { "VIEW MODEL ON SIGN IN SUCCESS" }
        // Stores the sign-in time without waiting for it to finish, so the navigation below does
        // not depend on it.
        settingsRepository.setLastPasswordEnteredTimeAsync(Clock.System.now())
        rescheduleWorkersUseCase()

        // Checks run in order. With no user data, sync options open even when showDefaultActivity
        // is true. With data and the flag true, MainActivity opens with the extra navigate
        // argument set to true. Otherwise the sign-in screen is popped.
        viewModelScope.launch {
            if (!securityManager.userHasData())
                navigate(InternalIntents.getSyncOptionsIntent(context))
            else if (showDefaultActivity)
                navigate(Intent(context, MainActivity::class.java), true)
            else
                popBackStack()
        }
    }

    /**
     * Uses the same MainActivity-or-pop choice as a successful sign-in, but it is decided only by
     * the back flag and ignores user data.
     */
    fun onBackPressed(context: Context) {
        if (showDefaultActivityOnBack) navigate(Intent(context, MainActivity::class.java), true)
        else popBackStack()
    }

    // Dev mode only: switches to the next network environment and restarts the app
    private fun changeLanes(context: Context) {
        // Gated by the static DevConfig.devMode, while the icon that calls this is shown based on
        // devModeFlow, so both must be on for a switch to happen.
        if (!DevConfig.devMode) return
        // Blocks until the new environment has been stored, so the restart intent is sent only
        // after setNetworkEnvironment returns.
        runBlocking {
            toolsConfig.setNetworkEnvironment(NetworkEnvironment.getNextEnvironment(toolsConfig.networkEnvironment))
        }
        _restartAppFlow.send(
            InternalIntents.getStartupActivityIntent(
                context,
                true,
                true,
                true,
            )
        )
    }

    /**
     * Order is fixed: the environment icon (dev mode only) comes first, then FAQ, Contact us and
     * Settings. For example, with devMode false the list has those three overflow items.
     */
    private fun getActions(devMode: Boolean, networkEnv: NetworkEnvironment): List<AppBarMenuItem> =
        buildList {
            if (devMode) {
                add(
                    AppBarMenuItem.Icon(
                        when (networkEnv) {
                            NetworkEnvironment.PROD -> AppIcons.Outlined.AlphaPCircle
                            NetworkEnvironment.STAGE -> AppIcons.Outlined.AlphaSCircle
                            NetworkEnvironment.TEST -> AppIcons.Outlined.AlphaTCircle
                        },
                        text = { networkEnv.name },
                        action = { changeLanes(application) }
                    )
                )
            }
            add(
                AppBarMenuItem.OverflowItem(
                    text = { stringResource(id = R.string.menu_faq) },
                    action = {
                        navigate(internalIntents.getFaqIntent(application))
                    }
                )
            )
            add(
                AppBarMenuItem.OverflowItem(
                    text = { stringResource(id = R.string.menu_contact_us) },
                    action = {
                        internalIntents.getFeedbackIntent(application)
                            ?.let { navigate(it) }
                    }
                )
            )
            add(
                AppBarMenuItem.OverflowItem(
                    text = { stringResource(id = R.string.menu_settings) },
                    action = {
                        internalIntents.getSettingsIntent(application)
                            ?.let { navigate(it) }
                    }
                )
            )
        }

    fun onWipedForSecurityConfirmClick() {
        // Resets the stored flag, which feeds showWipedForSecurityDialog above.
        securityManager.setWipedForSecurityAsync(false)
    }

    /**
     * Keys that the savedState delegates above read from the SavedStateHandle.
     */
    companion object {
        const val SHOW_DEFAULT_ACTIVITY = "SHOW_DEFAULT_ACTIVITY"
        const val SHOW_DEFAULT_ACTIVITY_ON_BACK = "SHOW_DEFAULT_ACTIVITY_ON_BACK"
    }
}
