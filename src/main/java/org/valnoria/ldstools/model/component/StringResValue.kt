/*
 * A list item wrapping a string resource id, where identity and contents both compare only that
 * id.
 */
package org.valnoria.ldstools.model.component

data class StringResValue(val stringRes: Int) : AdapterItem {
    override fun areItemsTheSame(newItem: Any?) = newItem is StringResValue && stringRes == newItem.stringRes
    override fun areContentsTheSame(newItem: Any?) = newItem is StringResValue && stringRes == newItem.stringRes
}
