package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.flow.Flow

interface DrawerIndividualPhotoUtil {
    /**
     * A null element means no photo reference is available yet.
     */
    fun getPhotoRefFlow(individualId: Long, photoUrl: String?): Flow<Resource<String>?>
}
