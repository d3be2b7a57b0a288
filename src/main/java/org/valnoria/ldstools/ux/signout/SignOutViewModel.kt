/*
 * Resets stored data in the background as soon as the view model is created. It then publishes a
 * one-shot navigator on navigatorFlow, and whoever collects it calls it with a Context to restart
 * the app at the startup activity.
 */
package org.valnoria.ldstools.ux.signout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.ui.compose.getActivity

@HiltViewModel
class SignOutViewModel @Inject constructor(
    toolsServices: LDSToolsServices,
) : ViewModel() {

    private val _navigatorFlow = MutableStateFlow<SignOutNavigator?>(null)
    val navigatorFlow: StateFlow<SignOutNavigator?> = _navigatorFlow.asStateFlow()

    init {
        viewModelScope.launch {
            delay(500)
            Logger.d { "Reset data requested" }
            toolsServices.resetDataAsync().await()

            // compareAndSet from null publishes the navigator only while no other navigator is
            // pending.
            _navigatorFlow.compareAndSet(
                null,
                SignOutNavigator { context ->
                    context.getActivity()?.finishAffinity()
                    context.startActivity(InternalIntents.getStartupActivityIntent(context, true, newTask = true))
                    // Clearing the flow after navigating keeps a later collection from running the
                    // restart a second time.
                    _navigatorFlow.value = null
                }
            )
        }
    }
}
