/*
 * Enumerates three move destination kinds, and each one carries the string resource id of its
 * label. valuesList returns the constants as a List in the order they are declared.
 */
package org.valnoria.ldstools.core.recordmemberinfo.move

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.recordmemberinfo.data.R

enum class DestinationType(@StringRes val label: Int) {
    ADDRESS_KNOWN(R.string.address_known),
    ADDRESS_UNCHANGING(R.string.address_unchanging),
    JOIN_HOUSEHOLD(R.string.joining_a_household),
    ;

    companion object {
        fun valuesList(): List<DestinationType> = values().toList()
    }
}
