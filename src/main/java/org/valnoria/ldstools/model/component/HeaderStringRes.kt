/*
 * Header row carrying a string resource id; any two such headers count as the same row and differ
 * in content only when the id differs.
 */
package org.valnoria.ldstools.model.component

data class HeaderStringRes(val stringRes: Int) : AdapterItem {

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HeaderStringRes
    }

    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HeaderStringRes
                && stringRes == newItem.stringRes
    }
}
