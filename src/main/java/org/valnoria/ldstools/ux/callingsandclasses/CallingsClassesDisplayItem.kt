/*
 * Holds one display row: two text values and an indent flag.
 */
package org.valnoria.ldstools.ux.callingsandclasses

data class CallingsClassesDisplayItem(
    val first: CharSequence,
    val second: CharSequence,
    val indent: Boolean,
)
