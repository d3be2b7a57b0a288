/*
 * Defines the closed set of screen events; its single member carries a navigation route string.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences

sealed class Event {
    data class Navigate(val route: String) : Event()
}
