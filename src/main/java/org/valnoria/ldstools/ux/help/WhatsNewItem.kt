/*
 * Describes one what's-new entry: string resource ids for its title and body, plus a version
 * label.
 */
package org.valnoria.ldstools.ux.help

data class WhatsNewItem(
    val title: Int,
    val body: Int,
    val version: String,
)
