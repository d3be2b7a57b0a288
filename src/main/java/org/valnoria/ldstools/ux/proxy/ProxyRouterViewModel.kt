/*
 * Decides where a proxy link leads: the URI read from saved state is checked once, when the view
 * model is built, and the outcome is sent to the activity as an Event. The link is applied only in
 * dev mode, where its path yields a username and a network environment that are stored in config
 * and settings before StartApp is sent. A missing URI, non-dev mode or an empty username all end
 * in Finish.
 */
package org.valnoria.ldstools.ux.proxy

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

@HiltViewModel
class ProxyRouterViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val toolsConfig: ToolsConfig,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    val uri: Uri? = savedStateHandle.get<Uri>(URI)

    init {
        // With no URI there is nothing to parse, so Finish is queued at once and no coroutine is
        // launched.
        if (uri == null) {
            _eventChannel.sendAsync(Event.Finish)
        } else {
            viewModelScope.launch { process() }
        }
    }

    private suspend fun process() {
        if (settingsRepository.isDevMode()) {
            val path = uri?.pathSegments
            var environment: NetworkEnvironment = NetworkEnvironment.STAGE
            var username = ""

            // Path is either "/{environment}/{username}" or "/{username}"
            when (path?.size) {
                2 -> {
                    username = path.lastOrNull() ?: ""
                    environment =
                        try {
                            // For example, /stage/jane upper-cases the first segment to STAGE and
                            // takes jane as the username; an unknown first segment makes valueOf
                            // throw, and the environment falls back to STAGE.
                            NetworkEnvironment.valueOf(path.firstOrNull()?.uppercase().orEmpty())
                        } catch (e: Exception) {
                            null
                        } ?: NetworkEnvironment.STAGE
                }
                1 -> {
                    username = path.firstOrNull().orEmpty()
                    environment = NetworkEnvironment.STAGE
                }
            }

            // Any other segment count, or an empty segment, leaves username empty, so the flow
            // finishes without changing config or settings.
            if (username.isEmpty()) {
                _eventChannel.sendAsync(Event.Finish)
                return
            }

            toolsConfig.setNetworkEnvironment(environment)
            settingsRepository.setProxyUsername(username)
            _eventChannel.sendAsync(Event.StartApp)
        } else {
            Logger.i { "Not Dev Mode" }
            _eventChannel.sendAsync(Event.Finish)
        }
    }

    companion object {
        const val URI = "URI"
    }

    sealed class Event {
        object Finish : Event()
        object StartApp : Event()
    }
}
