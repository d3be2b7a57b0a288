/*
 * Enumerates priesthood eligibility levels, each tied to the string resource ID given as its
 * message.
 */
package org.valnoria.ldstools.model.data.covenantpath

import org.valnoria.ldstools.R

enum class PriesthoodEligibility(val message: Int) {
    UNKNOWN(R.string.unknown),
    AARONIC(R.string.eligile_aaronic),
    MELCHIZIDEK(R.string.eligile_melchizedek),
}
