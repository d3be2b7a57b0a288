/*
 * ListItemPair whose title and subtitle can each come from a string resource id or from literal
 * text. Every field defaults to null.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.model.ui.ListItemPair

data class DisplayListItemPair(
    override val titleResId: Int? = null,
    override val title: CharSequence? = null,
    override val subTitleResId: Int? = null,
    override val subTitle: CharSequence? = null,
) : ListItemPair
