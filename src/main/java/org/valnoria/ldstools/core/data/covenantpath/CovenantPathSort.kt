/*
 * With one constant, the only sort available is by most recent baptism; stringId names its label.
 */
package org.valnoria.ldstools.core.data.covenantpath

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import org.valnoria.ldstools.R

/**
 * Sort orders of the covenant path summaries; a sort is always in effect.
 */
@Stable
enum class CovenantPathSort(@StringRes val stringId: Int) {
    MOST_RECENTLY_BAPTIZED(R.string.most_recently_baptized),
}
