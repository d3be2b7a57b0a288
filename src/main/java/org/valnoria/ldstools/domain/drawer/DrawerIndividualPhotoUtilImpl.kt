/*
 * Exposes an individual's photo reference to the navigation drawer as a cold flow that runs the
 * photo lookup once per collection.
 */
package org.valnoria.ldstools.domain.drawer

import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualPhotoUtil
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase

class DrawerIndividualPhotoUtilImpl @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) : DrawerIndividualPhotoUtil {
    /**
     * Unwraps both value classes and calls the suspending use case with false when the flow is
     * collected.
     */
    override fun getPhotoRefFlow(unitNumber: UnitNumber, individualUuid: IndividualUuid) =
        flow { emit(getIndividualPhotoRefUseCase(unitNumber.value, individualUuid.value, false)) }
}
