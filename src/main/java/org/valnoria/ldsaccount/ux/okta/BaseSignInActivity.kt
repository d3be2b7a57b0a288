/*
 * Base activity that runs the sign-in screen and turns its view model's events into an activity
 * result. Subclasses must supply an authentication manager and may add top content, overlay
 * content or a fixed theme. In `onCreate`, the manager is handed to the view model before the UI
 * is set. Events from the view model's channel then either finish with `RESULT_OK` or finish with
 * `RESULT_CANCELED`.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import org.valnoria.ldsaccount.okta.AuthenticationManager

abstract class BaseSignInActivity : ComponentActivity() {
    companion object {
        const val EXTRA_USERNAME = "EXTRA_USERNAME"
    }

    /**
     * Must be non-null by the time `onCreate` runs; `setupViewModel` dereferences it with `!!` and
     * will throw otherwise.
     */
    abstract val authenticationManager: AuthenticationManager?

    open val customTopContent: ComposableContent? get() = null

    protected open val customContent: ComposableContent? get() = null

    open val isDarkTheme: Boolean? get() = null

    private val viewModel: SignInViewModel by viewModels()

    /**
     * The launching intent's extras become the default values of the view model's
     * `SavedStateHandle`, so callers can seed it through the intent.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactory(application, this, intent?.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewModel()

        setContent {
            MainSignInScreen(
                viewModel = viewModel,
                darkTheme = isDarkTheme,
                topContent = customTopContent,
                customContent = customContent,
            )
        }
    }

    private fun setupViewModel() {
        viewModel.authenticationManager = authenticationManager!!

        // Reading is suspended while the activity is below STARTED, so events wait in the channel
        // rather than triggering a result or `finish` in the background.
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                handleViewModelEvents(event)
            }
        }
    }

    private fun handleViewModelEvents(event: SignInViewModel.Event) {
        when (event) {
            is SignInViewModel.Event.SignInSuccess -> onAuthenticationSuccess()
            SignInViewModel.Event.Close -> onAuthenticationCanceled()
        }
    }

    /**
     * Overrides replace both steps; an override that skips `finish` leaves the activity open after
     * sign-in.
     */
    protected open fun onAuthenticationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    protected open fun onAuthenticationCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
