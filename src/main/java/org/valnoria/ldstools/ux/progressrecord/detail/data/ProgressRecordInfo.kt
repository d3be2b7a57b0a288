/*
 * Models the rows a progress record detail list can show as one closed set of immutable values, so
 * a `when` over them can be exhaustive.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ProgressRecordInfo {
    data class Header(@StringRes val headerId: Int, val primary: Boolean = true) : ProgressRecordInfo()
    data class InfoText(
        val title: String,
        val subtitle: String? = null,
        @DrawableRes val icon: Int? = null,
    ) : ProgressRecordInfo()

    /**
     * Has the same fields as OtherCommitmentEntry, so only the subtype tells the two kinds of
     * entry apart.
     */
    data class SelfRelianceEntry(
        val id: String,
        val title: String,
        val checked: Boolean,
        val editable: Boolean,
    ) : ProgressRecordInfo()

    data class OtherCommitmentEntry(
        val id: String,
        val title: String,
        val checked: Boolean,
        val editable: Boolean,
    ) : ProgressRecordInfo()
}
