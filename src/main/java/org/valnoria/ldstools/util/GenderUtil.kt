/*
 * Turns a gender tab's index into its Gender value and into its uppercase title, read from the
 * application's string resources.
 */
package org.valnoria.ldstools.util

import android.app.Application
import java.util.Locale
import javax.inject.Inject

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.types.Gender

/**
 * Maps a tab position to its Gender (in declaration order) and to the tab's title.
 */
class GenderUtil @Inject constructor(private val application: Application) {

    /**
     * position must be from 0 to the number of Gender constants minus one, or the array access
     * throws; reordering the constants reorders the tabs.
     */
    fun getGender(position: Int): Gender = Gender.values()[position]

    /**
     * The UNKNOWN tab lists everyone, so it is titled "all"; uppercased with the default locale so
     * the user's language case rules apply.
     */
    fun getGenderText(position: Int): String {
        val gender = getGender(position)
        val resId = if (gender == Gender.UNKNOWN) R.string.all else gender.stringResId
        return application.getString(resId).uppercase(Locale.getDefault())
    }
}
