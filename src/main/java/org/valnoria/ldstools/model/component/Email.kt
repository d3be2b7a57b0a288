/*
 * Adapter item for an email with text, a name and an optional label.
 */
package org.valnoria.ldstools.model.component

data class Email(
        val text: CharSequence,
        val name: CharSequence = "",
        val label: CharSequence? = null
) : AdapterItem {
    /**
     * Any two Email instances count as the same item.
     */
    override fun areItemsTheSame(newItem: Any?): Boolean =
            newItem is Email

    /**
     * Contents differ if text, name or label differs.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean =
            newItem is Email
                    && text == newItem.text
                    && name == newItem.name
                    && label == newItem.label
}
