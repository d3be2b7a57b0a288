/*
 * Lets an item compare itself with another value for identity and for content equality.
 */
package org.valnoria.ldstools.model.component

interface AdapterItem {
    fun areItemsTheSame(newItem: Any?): Boolean
    fun areContentsTheSame(newItem: Any?): Boolean
}
