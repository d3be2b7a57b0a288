/*
 * Names the contact and sharing actions that can be shown: SMS, mail, map and share.
 */
package org.valnoria.ldstools.ui.menu

internal enum class VisibleActions {
    SMS,
    MAIL,
    MAP,
    SHARE
}
