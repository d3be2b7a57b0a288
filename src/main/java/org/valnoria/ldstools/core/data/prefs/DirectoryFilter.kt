/*
 * Directory filter choices with label strings; @Serializable lets kotlinx.serialization encode
 * each by its name.
 */
package org.valnoria.ldstools.core.data.prefs

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import org.valnoria.ldstools.core.data.R

@Serializable
enum class DirectoryFilter(@StringRes val textId: Int) {
    HEADS_OF_HOUSEHOLDS(R.string.heads_of_household),
}
