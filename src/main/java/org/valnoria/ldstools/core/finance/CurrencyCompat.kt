/*
 * Wraps a currency code to format and parse money amounts with ICU, using the given locale or,
 * when none is passed, the default display locale. Only currencyCode is parceled and compared for
 * equality; the currency objects are built lazily on first use.
 */
package org.valnoria.ldstools.core.finance

import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.icu.util.CurrencyAmount
import android.icu.util.ULocale
import android.os.Parcelable

import co.touchlab.kermit.Logger

import java.math.BigDecimal
import java.text.ParseException
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyCompat(val currencyCode: String) : Parcelable {

    private val androidCurrency by lazy {
        Currency.getInstance(currencyCode)
    }
    private val javaCurrency by lazy {
        java.util.Currency.getInstance(currencyCode)
    }

    private val displayULocale: ULocale
        get() = ULocale.getDefault(ULocale.Category.DISPLAY)

    private val defaultLocale: Locale
        get() = Locale.getDefault()

    private fun getAndroidNumberFormat(locale: Locale?) =
        NumberFormat.getCurrencyInstance(locale?.let(ULocale::forLocale) ?: displayULocale)

    private fun getJavaNumberFormat(locale: Locale?) =
        java.text.NumberFormat.getCurrencyInstance(locale ?: defaultLocale)

    fun format(amount: Double, locale: Locale? = null): String =
        getAndroidNumberFormat(locale).format(CurrencyAmount(amount, androidCurrency))

    /**
     * This overload treats the amount as minor units: with 2 fraction digits, 12345 becomes
     * BigDecimal 123.45 before formatting.
     */
    fun format(amount: Long, locale: Locale? = null): String =
        CurrencyAmount(
            currencyAmountToDecimal(amount, androidCurrency.defaultFractionDigits),
            androidCurrency
        ).let { currencyAmount ->
            getAndroidNumberFormat(locale).format(currencyAmount)
        }

    fun parse(string: String?, locale: Locale? = null): Double? {
        if (string == null) return null

        return try {
            // The currency is set on the formatter so the string is read as this currency. A
            // ParseException is logged and turned into null, as is a null input.
            getAndroidNumberFormat(locale).apply {
                setCurrency(androidCurrency)
            }.parse(string)?.toDouble()
        } catch (e: ParseException) {
            Logger.e(e) { "Failed to parse: $string" }
            return null
        }
    }

    /**
     * The symbol is resolved for the default display locale, not for a caller-supplied one.
     */
    val symbol: String
        get() = androidCurrency.getSymbol(displayULocale)

    val defaultFractionDigits: Int
        get() = androidCurrency.defaultFractionDigits

    private fun currencyAmountToDecimal(amount: Long, fractionDigits: Int) =
        BigDecimal.valueOf(amount, fractionDigits)
}
