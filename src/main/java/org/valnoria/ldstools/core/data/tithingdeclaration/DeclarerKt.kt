/*
 * Maps each Declarer value to the string resource used to display it.
 */
package org.valnoria.ldstools.core.data.tithingdeclaration

import androidx.annotation.StringRes
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valnoria.ldstools.core.data.R

@StringRes
fun Declarer.stringId() = when (this) {
    Declarer.LEADER -> R.string.bishop
    Declarer.MEMBER -> R.string.pr_status_member
}
