/*
 * Suspends to fetch the first assigned temple's detail, which may be null.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

interface DrawerTempleRepository {
    suspend fun getFirstAssignedTemple(): TempleDetail?
}
