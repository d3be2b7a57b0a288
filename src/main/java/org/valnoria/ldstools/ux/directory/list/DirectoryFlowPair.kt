/*
 * Joins a string and its selected flag into a Kotlin Pair, unchanged.
 */
package org.valnoria.ldstools.ux.directory.list

private object DirectoryFlowPair {
    suspend operator fun invoke(value: String, selected: Boolean) = value to selected
}
