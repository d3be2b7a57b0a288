/*
 * One-off screen events; the only kind, Download, carries a priesthood office.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import org.valroro.membertools.shared.sync.data.PriesthoodOffice

sealed class Event {
    data class Download(val currentOffice: PriesthoodOffice) : Event()
}
