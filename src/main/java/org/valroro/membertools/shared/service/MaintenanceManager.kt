/*
 * Reports whether the app should treat the service as under maintenance.
 */
package org.valroro.membertools.shared.service

interface MaintenanceManager {
    fun inMaintenanceMode() : Boolean
}
