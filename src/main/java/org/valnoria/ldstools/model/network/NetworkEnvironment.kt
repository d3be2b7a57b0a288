/*
 * Lists the network lanes. Each lane pairs a remote config URL with bundled raw settings and
 * config resources, and getNextEnvironment cycles through the lanes in declaration order.
 */
package org.valnoria.ldstools.model.network

import androidx.annotation.RawRes
import org.valnoria.ldstools.R

enum class NetworkEnvironment(
    val configUrl: String,
    @RawRes val appSettingsResId: Int,
    @RawRes val configResId: Int
) {
    PROD(
        "https://cdn.app.example/mobile/config/tools/v4.2/android_config_prod.json",
        R.raw.android_settings_prod,
        R.raw.android_config_prod
    ),
    STAGE(
        "https://cdn.app.example/mobile/config/tools/v4.2/android_config_non_prod.json",
        R.raw.android_settings_non_prod,
        R.raw.android_config_non_prod
    ),
    TEST(
        "https://cdn.app.example/mobile/config/tools/v4.2/android_config_test.json",
        R.raw.android_settings_test,
        R.raw.android_config_test
    );

    companion object {

        fun getNextEnvironment(networkEnvironment: NetworkEnvironment): NetworkEnvironment {
            val environments = values()
            // The modulo wraps the last lane back to the first. For TEST, ordinal 2 gives (2 + 1)
            // % 3 = 0, which is PROD.
            val nextIndex = (networkEnvironment.ordinal + 1) % environments.size
            return environments[nextIndex]
        }
    }
}
