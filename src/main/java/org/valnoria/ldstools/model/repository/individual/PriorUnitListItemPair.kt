/*
 * ListItemPair whose title is fixed to the prior_unit string resource. Only the constructor
 * values, subTitle and unitNumber, take part in equality and copy.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.ui.ListItemPair

data class PriorUnitListItemPair(
    override val subTitle: CharSequence,
    val unitNumber: Long,
) : ListItemPair {
    override val titleResId: Int = R.string.prior_unit
    override val title: CharSequence? = null
    override val subTitleResId: Int? = null
}
