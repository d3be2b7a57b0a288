/*
 * Two language list categories, each holding the string resource used for its name.
 */
package org.valnoria.mobile.ui.compose.material3.language

import androidx.annotation.StringRes
import org.valnoria.mobile.ui.compose.material3.R

enum class LanguageItemType(
    @field:StringRes val nameId: Int
) {
    DOWNLOADED(
        nameId = R.string.uikit_downloaded
    ),
    ALL(
        nameId = R.string.uikit_all
    )
}
