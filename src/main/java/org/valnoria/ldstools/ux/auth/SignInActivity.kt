/*
 * Extends the account library's sign-in activity and plugs the app into it. Hilt supplies the
 * authentication manager that authenticationManager returns. customTopContent draws the menu and a
 * security sign-out notice from SignInViewModel's flows. The base class's success and cancel
 * callbacks set the activity result and then hand control to the view model. Navigation and app
 * restarts requested by the view model are observed from onCreate.
 */
package org.valnoria.ldstools.ux.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.ux.okta.BaseSignInActivity
import org.valnoria.ldsaccount.ux.okta.ComposableContent
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.mobile.ext.LifecycleGroup

/**
 * The app's sign-in screen: the account library's sign-in flow, with the app's menu (FAQ, contact
 * us, settings and, in dev mode, the network environment) above it. After sign-in the view model
 * decides where to go (sync options for a user with no data, else MainActivity or back).
 */
@AndroidEntryPoint(BaseSignInActivity::class)
class SignInActivity : Hilt_SignInActivity() {

    /**
     * lateinit and injected by Hilt through the generated Hilt_SignInActivity base; reading one
     * before injection throws.
     */
    @Inject lateinit var authManager: AuthenticationManager
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var toolsConfig: ToolsConfig
    @Inject lateinit var settingsRepository: SettingsRepository

    internal val viewModel: SignInViewModel by viewModels()

    /**
     * The base class reads the manager through this override. It returns the injected authManager,
     * so it is non-null once injection has run despite the nullable type.
     */
    override val authenticationManager: AuthenticationManager?
        get() = authManager

    /**
     * A getter, so each read returns a new lambda. Both flows are collected as Compose state, so
     * the menu and the dialog recompose when the view model changes them.
     */
    override val customTopContent: ComposableContent
        get() = {
            val actions by viewModel.actionsFlow.collectAsState()
            val showWipedForSecurityDialog by viewModel.showWipedForSecurityDialog.collectAsState()
            Row { AppBarMenu(actions) }
            if (showWipedForSecurityDialog) {
                // onDismissRequest does nothing, so back or an outside tap cannot close the
                // notice; only the OK button, through the view model, acts on it.
                AlertDialog(
                    onDismissRequest = {},
                    text = { Text(stringResource(R.string.move_bad_actor_signed_out)) },
                    confirmButton = {
                        TextButton(onClick = { viewModel.onWipedForSecurityConfirmClick() }) {
                            Text(stringResource(R.string.ok))
                        }
                    },
                )
            }
        }

    /**
     * super.onCreate runs first, as the base class requires, before the observers are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers share one LifecycleGroup and are given Lifecycle.State.STARTED.
        val group = LifecycleGroup(this)
        observeNavigatorWhenStarted(group, Lifecycle.State.STARTED, viewModel.navigatorFlow)
        observeRestartAppWhenStarted(group, Lifecycle.State.STARTED, viewModel.restartAppFlow)
    }

    /**
     * The result is set before the view model picks the next screen, so a caller that started this
     * for a result gets RESULT_OK whichever way the view model goes.
     */
    override fun onAuthenticationSuccess() {
        setResult(RESULT_OK)
        viewModel.onSignInSuccess(this)
    }

    /**
     * A cancel is treated like back: RESULT_CANCELED is set first, then the view model's back
     * handling decides what happens next.
     */
    override fun onAuthenticationCanceled() {
        setResult(RESULT_CANCELED)
        viewModel.onBackPressed(this)
    }

    /**
     * Building the intent here keeps the extra under the key SignInViewModel defines;
     * showDefaultActivity defaults to false.
     */
    companion object {
        /**
         * showDefaultActivity: after sign-in MainActivity is opened, for a sign-in that replaced it.
         */
        fun getIntent(context: Context, showDefaultActivity: Boolean = false): Intent =
            Intent(context, SignInActivity::class.java)
                .putExtra(SignInViewModel.SHOW_DEFAULT_ACTIVITY, showDefaultActivity)
    }
}
