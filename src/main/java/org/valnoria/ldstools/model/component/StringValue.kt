/*
 * A list item wrapping plain text, where identity and contents both compare the string itself.
 */
package org.valnoria.ldstools.model.component

data class StringValue(val string: String) : AdapterItem {
    override fun areItemsTheSame(newItem: Any?) = newItem is StringValue && string == newItem.string
    override fun areContentsTheSame(newItem: Any?) = newItem is StringValue && string == newItem.string
}
