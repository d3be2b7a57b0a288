package org.valnoria.ldstools.domain.drawer

import org.valnoria.ldstools.core.data.individual.IndividualId
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualPhotoUtil
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase

class DrawerIndividualPhotoUtilImpl(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) : DrawerIndividualPhotoUtil {
    /**
     * Passes false as the third argument of the use case on every call, so the drawer photo lookup
     * never varies that flag.
     */
    override fun getPhotoRefFlow(individualId: IndividualId, memberUuid: IndividualUuid) =
        getIndividualPhotoRefUseCase(individualId, memberUuid, false)
}
