/*
 * Adapter item for a full divider; any two DividerFull instances match as items and in contents.
 */
package org.valnoria.ldstools.model.component

class DividerFull : AdapterItem {
    override fun areItemsTheSame(newItem: Any?): Boolean =
            newItem is DividerFull

    override fun areContentsTheSame(newItem: Any?): Boolean =
            newItem is DividerFull
}
