package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow

interface DrawerIndividualRepository {
    /**
     * Emits null when no current user header info exists.
     */
    fun findCurrentUserHeaderInfoFlow(): Flow<UserHeaderInfo?>
}
