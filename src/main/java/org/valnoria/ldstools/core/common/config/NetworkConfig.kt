/*
 * Publishes the selected network environment as a StateFlow. Collectors get the current value
 * immediately and every later change.
 */
package org.valnoria.ldstools.core.common.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldstools.core.common.BuildConfig

object NetworkConfig {

    /**
     * Starts from the build's DEFAULT_LANE until setNetworkEnvironment replaces it.
     */
    private val _networkEnvironmentFlow: MutableStateFlow<NetworkEnvironment> =
        MutableStateFlow(BuildConfig.DEFAULT_LANE)
    val networkEnvironmentFlow: StateFlow<NetworkEnvironment> =
        _networkEnvironmentFlow.asStateFlow()

    fun setNetworkEnvironment(env: NetworkEnvironment) {
        _networkEnvironmentFlow.value = env
    }

}
