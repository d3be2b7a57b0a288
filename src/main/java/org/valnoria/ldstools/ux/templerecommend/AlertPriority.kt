/*
 * Three alert levels; declaration order puts HIGH first and LOW last.
 */
package org.valnoria.ldstools.ux.templerecommend

enum class AlertPriority {
    HIGH,
    MEDIUM,
    LOW
}
