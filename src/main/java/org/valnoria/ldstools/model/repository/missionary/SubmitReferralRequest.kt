/*
 * Submits a new referral by building a DtoReferralUpdate from the friend's details and the
 * referrer's contact data, then posting it through the remote source. When the post succeeds, the
 * response is handed to processAndSaveReferral, whose result becomes the referral id. The outcome
 * goes to the caller through the given MutableStateFlow rather than a return value. It is either
 * that id or an error message, both tagged as coming from the fetcher.
 */
package org.valnoria.ldstools.model.repository.missionary

import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoMissionaryReferrer
import org.valroro.membertools.shared.sync.dto.DtoReferralUpdate
import org.valroro.membertools.shared.sync.dto.DtoSocialProfile
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.SocialMediaProfile

internal suspend fun MissionaryRepository.submitReferralRequest(
    friendName: String,
    contactInfo: ContactInfo,
    address: String,
    coordinates: DtoCoordinates,
    countryId: Long,
    friendEmail: String?,
    language: LDSLanguage?,
    message: String,
    friendPhone: String?,
    phone: Phone?,
    email: Email?,
    socialMedia: List<SocialMediaProfile>,
    unitType: String?,
    missionaryType: String?,
    flow: MutableStateFlow<StoreResponse<String>>,
) {
    // Splits the free-text friend name into first and last parts; the referrer side uses the
    // preferred-name variant on the contact's display name.
    val (friendFirstName, friendLastName) = StringUtil.buildNamePair(friendName)
    val (referrerFirstName, referrerLastName) = StringUtil.buildPreferredNamePair(contactInfo.displayName)
    val referralCreate = DtoReferralUpdate(
        address = address,
        coordinates = coordinates,
        countryId = countryId,
        friendEmail = friendEmail,
        lastName = friendLastName.take(60),
        firstName = friendFirstName.take(60),
        languageCode = (language ?: LDSLanguage.ENGLISH).languageCodeInt,
        message = message,
        phone = friendPhone,
        profile = DtoMissionaryReferrer(
            firstName = referrerFirstName,
            lastName = referrerLastName,
            phone = phone?.e164,
            email = email?.email,
        ),
        socialMedia = socialMedia.map { DtoSocialProfile(handle = it.handle, platform = it.platform.name) }.nullIfEmpty(),
        unitType = unitType,
        assignedEmployeeId = missionaryType,
    )

    val result = missionaryRemoteSource.postReferral(referralCreate)

    // Only a FetcherResult.Data counts as success; any other fetcher result and a null id from
    // processAndSaveReferral end in the same error message.
    val referralId = when (result) {
        is FetcherResult.Data -> {
            // Logged as soon as the server accepts the referral, before the local save, so it
            // fires even if no id comes back.
            analytics.logEvent("Referral Created")
            processAndSaveReferral(result.value)
        }

        else -> null
    }

    if (referralId != null) {
        flow.value = StoreResponse.Data(referralId, ResponseOrigin.Fetcher)
    } else {
        flow.value = StoreResponse.Error.Message("Failed to submit Referral", origin = ResponseOrigin.Fetcher)
    }
}
