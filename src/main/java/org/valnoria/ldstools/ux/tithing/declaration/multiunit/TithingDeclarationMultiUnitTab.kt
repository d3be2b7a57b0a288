/*
 * Holds the titles of the multi-unit screen's pages; enum order is the pager order, with UNITS
 * first.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The pages of the multi-unit screen, in pager order: the unit list, then the combined summary.
 */
enum class TithingDeclarationMultiUnitTab(@StringRes val titleResId: Int) {
    UNITS(R.string.unit),
    SUMMARY(R.string.summary),
}
