/*
 * A phone number list item with an optional name and label, both empty by default.
 */
package org.valnoria.ldstools.model.component

data class Phone(
    val text: CharSequence,
    val name: CharSequence = "",
    val label: CharSequence = ""
) : AdapterItem {
    /**
     * Any two Phone items count as the same item, so list diffing decides on their contents alone.
     */
    override fun areItemsTheSame(newItem: Any?) = newItem is Phone

    override fun areContentsTheSame(newItem: Any?) =
        newItem is Phone
                && text == newItem.text
                && name == newItem.name
                && label == newItem.label
}
