/*
 * Lists the edit screen's tabs, each holding the string resource for its title.
 */
package org.valnoria.ldstools.ux.directory.edit

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class EditDirectoryInfoTab(@StringRes val titleId: Int) {
    CONTACT(R.string.contact),
    PRIVACY(R.string.privacy),
}
