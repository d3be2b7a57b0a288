/*
 * Declares three empty nested objects that act as icon style namespaces.
 */
package org.valnoria.ldstools.ui.icons

object AppIcons {
    object Filled
    object MultiColored
    object Outlined
}
