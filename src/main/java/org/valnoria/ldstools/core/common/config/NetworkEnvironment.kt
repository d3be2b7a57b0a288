/*
 * Names the three network environments. Each one carries a remote configuration URL and two
 * bundled raw resources, app settings and config, matching that environment.
 */
package org.valnoria.ldstools.core.common.config

import androidx.annotation.RawRes
import org.valnoria.ldstools.R

enum class NetworkEnvironment(
    val configUrl: String,
    @RawRes val appSettingsResId: Int,
    @RawRes val configResId: Int,
) {
    PROD(
        configUrl = "https://cdn.example/mobile/config/tools/v5/android_config_prod.json",
        appSettingsResId = R.raw.android_settings_prod,
        configResId = R.raw.android_config_prod
    ),
    STAGE(
        configUrl = "https://cdn.example/mobile/config/tools/v5/android_config_non_prod.json",
        appSettingsResId = R.raw.android_settings_non_prod,
        configResId = R.raw.android_config_non_prod
    ),
    TEST(
        configUrl = "https://cdn.example/mobile/config/tools/v5/android_config_test.json",
        appSettingsResId = R.raw.android_settings_test,
        configResId = R.raw.android_config_test
    );

    companion object {
        /**
         * Steps to the next declared entry and wraps around, so PROD goes to STAGE, STAGE to TEST,
         * and TEST back to PROD.
         */
        fun getNextEnvironment(networkEnvironment: NetworkEnvironment): NetworkEnvironment {
            val environments = entries.toTypedArray()
            val i = (networkEnvironment.ordinal + 1) % environments.size
            return environments[i]
        }
    }
}
