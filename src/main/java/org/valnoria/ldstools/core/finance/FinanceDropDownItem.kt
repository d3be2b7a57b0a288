/*
 * Contract for dropdown entries: a context-resolved label plus an adapter id.
 */
package org.valnoria.ldstools.core.finance

import android.content.Context

interface FinanceDropDownItem {
    fun getDisplayName(context: Context): CharSequence
    val adapterId: Long
}
