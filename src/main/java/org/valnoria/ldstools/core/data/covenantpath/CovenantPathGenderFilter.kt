/*
 * The gender choices of the covenant path summaries, each with the string resource of its label.
 */
package org.valnoria.ldstools.core.data.covenantpath

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import org.valnoria.ldstools.R

/**
 * ALL applies no gender narrowing; the chip shows the generic gender label for it.
 */
@Stable
enum class CovenantPathGenderFilter(@StringRes val stringId: Int) {
    ALL(R.string.all),
    MALE(R.string.male),
    FEMALE(R.string.female),
}
