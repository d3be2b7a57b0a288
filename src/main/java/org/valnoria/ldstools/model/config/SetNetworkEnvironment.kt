/*
 * Stores the chosen NetworkEnvironment as its enum constant name, so renaming a constant changes
 * the written string.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences

import org.valnoria.ldstools.core.common.config.NetworkEnvironment

internal fun MutablePreferences.setNetworkEnvironment(lane: NetworkEnvironment) {
    set(ToolsConfigImpl.Key.NETWORK_ENVIRONMENT, lane.name)
}
