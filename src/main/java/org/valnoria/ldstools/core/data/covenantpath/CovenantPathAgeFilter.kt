/*
 * Defines covenant path age brackets, each pairing a string resource label with a minimum and a
 * maximum age.
 */
package org.valnoria.ldstools.core.data.covenantpath

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import org.valnoria.ldstools.R

@Stable
enum class CovenantPathAgeFilter(@StringRes val stringId: Int, val minAge: Int, val maxAge: Int) {
    /**
     * ALL sets both bounds to 0.
     */
    ALL(R.string.all, 0, 0),
    ZERO_TO_EIGHT(R.string.zero_to_eight, 0, 8),
    NINE_TO_ELEVEN(R.string.nine_to_eleven, 9, 11),
    TWELVE_TO_SEVENTEEN(R.string.twelve_to_seventeen, 12, 17),
    EIGHTEEN_TO_THIRTY(R.string.eighteen_to_thirty, 18, 30),
    THIRTYONE_TO_FOUTYFIVE(R.string.thirtyone_to_fourtyfive, 31, 45),
    FOURTYSIX_TO_FIFTYNINE(R.string.fourtysix_to_fiftynine, 46, 59),
    /**
     * SIXTY_PLUS has a max of 0, which is below its min of 60, so here the max does not act as an
     * upper limit.
     */
    SIXTY_PLUS(R.string.sixty_plus, 60, 0),
}
