/*
 * Maps each reason a directory list can be empty to the string resource shown as its message.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class EmptyScreenMode(@StringRes val messageId: Int) {
    FILTERED(R.string.no_matches),
    ECCLESIASTICAL(R.string.ecclesiastical_empty_info),
    MISSION(R.string.mission_directory_empty_info),
}
