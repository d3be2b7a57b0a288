/*
 * Enumerates the two navigation icon choices, menu and up.
 */
package org.valnoria.ldstools.ux.organization

enum class NavIcon {
    MENU, UP
}
