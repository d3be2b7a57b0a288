/*
 * Two sort choices for the tithing declaration member list, each with a label string taken from
 * the app module's R.
 */
package org.valnoria.ldstools.core.finance.tithingdeclaration

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Orders of the tithing declaration member list: grouped by household, or by member sort name;
 * stringId is the option's label.
 */
enum class TithingDeclarationSort(@StringRes val stringId: Int) {
    HOUSEHOLD(R.string.household),
    NAME(R.string.name),
}
