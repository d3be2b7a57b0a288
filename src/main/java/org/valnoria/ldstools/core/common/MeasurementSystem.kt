/*
 * Picks metric or imperial units from the device's default locale.
 */
package org.valnoria.ldstools.core.common

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import java.util.Locale

enum class MeasurementSystem {
    METRIC,
    IMPERIAL;

    companion object {
        val default: MeasurementSystem
            get() {
                // API 28 and later ask ICU locale data, where only the US measurement system maps
                // to imperial. Older versions fall back to the locale's country code, imperial for
                // US only.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (LocaleData.getMeasurementSystem(ULocale.getDefault()) == LocaleData.MeasurementSystem.US) {
                        IMPERIAL
                    } else {
                        METRIC
                    }
                } else {
                    if (listOf("US").contains(Locale.getDefault().country)) IMPERIAL
                    else METRIC
                }
            }
    }
}
