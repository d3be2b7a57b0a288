/*
 * Supplies custom NavType objects that let currency, file and partial-date navigation arguments,
 * all nullable, be stored in a Bundle and parsed from route strings.
 */
package org.valnoria.ldstools.nav

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import java.io.File
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.ParcelablePartialDate
import org.valnoria.ldstools.core.common.date.toParcelable
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.decodeArg
import org.valnoria.mobile.navigation.RouteUtil

object AppNavType {
    /**
     * The currency is stored as a Parcelable and read back by a cast. parseValue builds a
     * CurrencyCompat directly from the route text.
     */
    val CurrencyType: NavType<CurrencyCompat?> = object : NavType<CurrencyCompat?>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): CurrencyCompat? =
            bundle[key] as CurrencyCompat?

        override fun parseValue(value: String): CurrencyCompat = CurrencyCompat(value)
        override fun put(bundle: Bundle, key: String, value: CurrencyCompat?) =
            bundle.putParcelable(key, value)
    }

    val FileType: NavType<File?> = object : NavType<File?>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): File? = bundle[key] as File?
        override fun parseValue(value: String): File = File(RouteUtil.decodeArg(value)?.toString())
        override fun put(bundle: Bundle, key: String, value: File?) = bundle.putSerializable(key, value)
    }

    val PartialDateType: NavType<PartialDate?> = object : NavType<PartialDate?>(isNullableAllowed = true) {
        // PartialDate is never stored directly: put wraps it with toParcelable and get reads back
        // a ParcelablePartialDate, returned as the PartialDate. From API 33 (TIRAMISU) the typed
        // getParcelable is used, and below that the deprecated untyped one.
        override fun get(bundle: Bundle, key: String): PartialDate? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(key, ParcelablePartialDate::class.java)
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable<ParcelablePartialDate>(key)
        }

        override fun parseValue(value: String): PartialDate = PartialDate.parse(value)
        override fun put(bundle: Bundle, key: String, value: PartialDate?) =
            bundle.putParcelable(key, value?.toParcelable())
    }
}
