/*
 * Eligibility levels, each holding the string resource id of its message.
 */
package org.valnoria.ldstools.core.data.covenantpath

import org.valnoria.ldstools.core.data.R

enum class PriesthoodEligibility(val message: Int) {
    UNKNOWN(R.string.unknown),
    AARONIC(R.string.eligile_aaronic),
    MELCHIZIDEK(R.string.eligile_melchizedek),
}
