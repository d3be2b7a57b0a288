/*
 * Key function that returns null for any item, whatever its value.
 */
package org.valnoria.ldstools.ux.customlist.edit

object NullItemsKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?) = null
}
