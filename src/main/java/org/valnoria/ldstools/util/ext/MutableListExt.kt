/*
 * Appends item, first appending prependItem only when addPrependItem returns true.
 */
package org.valnoria.ldstools.util.ext

fun <T> MutableList<T>.add(item: T, prependItem: T, addPrependItem: () -> Boolean): Boolean {
    if (addPrependItem()) this.add(prependItem)
    return this.add(item)
}
