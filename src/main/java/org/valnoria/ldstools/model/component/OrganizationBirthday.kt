/*
 * Birthday entry for an organization, keyed by unit and org type; notification is off and the icon
 * hidden by default.
 */
package org.valnoria.ldstools.model.component

import android.view.View

data class OrganizationBirthday(
    val name: String,
    val unitId: Long,
    val orgTypeId: Long,
    val orgTypeInstance: Int,
    val notification: Boolean = false,
    val iconVisibility: Int = View.GONE
) {
    companion object {
        const val HIGH_PRIEST_QUORUM = 2700L
    }
}
