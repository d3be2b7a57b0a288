/*
 * ListItemPair that carries only a title resource id. The body properties title, subtitle and
 * subtitle id are always null and take no part in equality.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.model.ui.ListItemPair

data class HeaderListItemPair(
    override val titleResId: Int? = null,
) : ListItemPair {
    override val title: CharSequence? = null
    override val subTitleResId: Int? = null
    override val subTitle: CharSequence? = null
}
