package org.valnoria.ldstools.core.ui.nav.drawer.data

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

interface DrawerIndividualPhotoUtil {
    /**
     * A null element means no photo is available.
     */
    fun getPhotoRefFlow(unitNumber: UnitNumber, individualUuid: IndividualUuid): Flow<Uri?>
}
