package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow

interface DrawerTempleRecommendRepository {
    fun getReminderEnabledFlow(): Flow<Boolean>
    /**
     * Returns null when no local leader organization is found.
     */
    suspend fun getLocalLeaderOrganization(): OrganizationEntity?
    val userRecommendDataFlow: Flow<UserRecommendData?>
}
