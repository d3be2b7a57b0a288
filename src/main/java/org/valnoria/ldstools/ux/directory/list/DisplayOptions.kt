/*
 * Lists the toggleable directory display options, each with its string resource title.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class DisplayOptions(@StringRes val title: Int) {
    SHOW_PHOTOS(R.string.show_photos),
}
