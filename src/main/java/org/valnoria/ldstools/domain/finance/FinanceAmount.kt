/*
 * Wraps a raw Long amount and formats it through the given currency.
 */
package org.valnoria.ldstools.domain.finance

import kotlin.jvm.JvmInline
import org.valnoria.ldstools.core.finance.CurrencyCompat

@JvmInline
value class FinanceAmount(val value: Long) {

    fun format(currency: CurrencyCompat): String? = currency.format(value)
}
