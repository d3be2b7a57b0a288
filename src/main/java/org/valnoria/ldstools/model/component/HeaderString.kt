/*
 * Header row carrying literal text; any two headers count as the same row and differ in content
 * only when their text differs.
 */
package org.valnoria.ldstools.model.component

data class HeaderString(val text: CharSequence) : AdapterItem {

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is HeaderString
    }

    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is HeaderString
                && text == newItem.text
    }
}
