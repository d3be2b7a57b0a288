/*
 * Provides a flow of the current user's header info, which may emit null.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.member.individual.HeaderInfo

interface DrawerIndividualRepository {
    fun findCurrentUserHeaderInfoFlow(): Flow<HeaderInfo?>
}
