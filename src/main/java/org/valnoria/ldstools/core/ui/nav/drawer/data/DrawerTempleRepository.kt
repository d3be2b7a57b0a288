package org.valnoria.ldstools.core.ui.nav.drawer.data

interface DrawerTempleRepository {
    /**
     * Returns null when no temple is assigned.
     */
    suspend fun getFirstAssignedTemple(): TempleDetail?
}
