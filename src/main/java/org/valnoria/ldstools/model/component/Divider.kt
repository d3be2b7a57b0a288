/*
 * Adapter item for a divider; any two Divider instances match as items and in contents.
 */
package org.valnoria.ldstools.model.component

class Divider : AdapterItem {
    override fun areItemsTheSame(newItem: Any?): Boolean =
            newItem is Divider

    override fun areContentsTheSame(newItem: Any?): Boolean =
            newItem is Divider
}
