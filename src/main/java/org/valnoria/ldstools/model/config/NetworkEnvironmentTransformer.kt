/*
 * Converts NetworkEnvironment to and from a preference string using the enum constant's name.
 */
package org.valnoria.ldstools.model.config

import org.valnoria.ldstools.model.network.NetworkEnvironment
import org.valnoria.mobile.prefs.PreferenceTransformer

object NetworkEnvironmentTransformer : PreferenceTransformer<NetworkEnvironment>() {
    override fun encode(value: NetworkEnvironment?): String? = value?.name
    /**
     * Null input, or a stored name that valueOf rejects, decodes to null instead of throwing.
     */
    override fun decode(value: String?): NetworkEnvironment? = try {
        value?.let { NetworkEnvironment.valueOf(it) }
    } catch (_: Exception) {
        null
    }
}
