/*
 * Combines a hide flag, contact info and the record photo into the contact list for the details
 * screen. When hideContactInfo is true it returns an empty list without calling mapContactInfo.
 * Otherwise it maps the info under the photo record's display name, using the use case's
 * application and its address, email and phone utilities, and passes sendContactEvent through
 * unchanged.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathContactInfo
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

internal class CovenantPathDetailsUseCaseGetContactInfoFlow1(
    private val sendContactEvent: (CovenantPathDetailsEvent) -> Unit,
    private val useCase: CovenantPathDetailsUseCase,
) : suspend (Boolean, CovenantPathContactInfo, DisplayCovenantPathRecordPhoto) -> List<*> {

    override suspend fun invoke(
        hideContactInfo: Boolean,
        info: CovenantPathContactInfo,
        photo: DisplayCovenantPathRecordPhoto,
    ): List<*> = if (hideContactInfo) {
        emptyList<Any>()
    } else {
        mapContactInfo(
            info,
            photo.record.displayName,
            sendContactEvent,
            useCase.application,
            useCase.addressUtil,
            useCase.emailUtil,
            useCase.phoneNumberUtil,
        )
    }
}
