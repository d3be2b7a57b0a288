/*
 * Lists the pages of the expenses screen, each with a string resource for its title.
 */
package org.valnoria.ldstools.ux.finance.expenses

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class ExpensePage(@StringRes val title: Int) {
    APPROVE(R.string.approve),
    SUMMARY(R.string.summary),
    REJECTED(R.string.rejected),
}
