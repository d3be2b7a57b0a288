/*
 * Gives the drawer the temple recommend reminder toggle and the user's recommend data as flows,
 * and suspends to look up the local leader organization, which may be null.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.member.organizations.DisplayOrganization
import org.valnoria.ldstools.model.templerecommend.TempleRecommendData

interface DrawerTempleRecommendRepository {
    fun getReminderEnabledFlow(): Flow<Boolean>
    suspend fun getLocalLeaderOrganization(): DisplayOrganization?
    val userRecommendDataFlow: Flow<TempleRecommendData?>
}
