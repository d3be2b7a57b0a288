/*
 * One shared call-out header instance whose message is a fixed string resource id.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

sealed class ProgressRecordHeader {

    object CallOut : ProgressRecordHeader() {
        @StringRes
        val message: Int = R.string.my_covenant_path_call_out
    }
}
