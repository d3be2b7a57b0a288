/*
 * Carries the initialize response: the proxy permission, the unit limit, the fingerprint
 * requirement and the proxy leader role types.
 */
package org.valnoria.ldstools.webservice.directory.initialize

import org.valnoria.ldstools.domain.sync.SyncRoleType

class DtoInitializeResponse {
    var canProxy: Boolean = false
    var maxAllowedUnits: Int = 0
    var specifyProxyLeaderTypes: MutableList<String> = mutableListOf()
        get() {
            // Each read builds a new list without NO_ROLE, so adding to the returned list never
            // changes the stored field.
            return field.filter { it != SyncRoleType.NO_ROLE.prefsValue }.toMutableList()
        }

    var fingerPrintRequired: Boolean = false
}
