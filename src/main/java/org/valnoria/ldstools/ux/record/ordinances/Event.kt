/*
 * Defines screen events; Navigate holds a route it keeps private.
 */
package org.valnoria.ldstools.ux.record.ordinances

sealed class Event {
    class Navigate(private var route: String) : Event()
}
