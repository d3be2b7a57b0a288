/*
 * Maintenance flags read from JSON; each Boolean is nullable and starts as false.
 */
package org.valnoria.ldstools.webservice.config

import com.google.gson.annotations.SerializedName

class DtoMaintenance {

    var maintenance: Boolean? = false

    @SerializedName("maintenance-beta")
    var maintenanceBeta: Boolean? = false
        get() = (field == true) && ("beta".equals("release", ignoreCase = true))

    var maps: Boolean? = false

    var htvt: Boolean? = false

    var thumbnails: Boolean? = false

    /**
     * True only when a flag reads exactly true; null counts as off.
     */
    val isInMaintenanceMode: Boolean?
        get() = (maintenance == true) || (maintenanceBeta == true)

}
