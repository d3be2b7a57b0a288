package org.valnoria.ldstools.core.ui.nav.drawer.data

import java.util.UUID

interface HeadOfHouseholdUuidUtil {
    /**
     * Returns null when no UUID can be resolved for the inputs.
     */
    suspend fun getUuid(organizationUuid: Long, individualId: String?): UUID?
}
