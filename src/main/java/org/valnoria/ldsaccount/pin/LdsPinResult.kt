/*
 * These outcome categories are passed to the view's updatePinTextColor to choose PIN text colour.
 */
package org.valnoria.ldsaccount.pin

enum class LdsPinResult {
    INFO,
    ERROR,
    NEUTRAL,
    SUCCESS
}
