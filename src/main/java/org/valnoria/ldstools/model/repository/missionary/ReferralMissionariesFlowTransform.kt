/*
 * Builds a ReferralWithMissionaries by loading the missionaries linked to the referral's uuid and
 * setting each one's photo reference; a null referral yields null without any database query.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

internal class ReferralMissionariesFlowTransform(private val database: MissionaryDatabase, private val repository: MissionaryRepository) {
    suspend operator fun invoke(referral: Referral?, withPhotoRef: Boolean) = referral
        ?.let {
            val missionaries = database.referralMapDao()
                .findAllMissionariesForReferral(it.uuid)
            // The photo reference is looked up by each missionary's uuid, or null when photos are
            // not wanted.
            missionaries.forEach { missionary -> missionary.photoRef = if (withPhotoRef) repository.getReferralMissionaryPhotoRefUseCase(missionary.uuid, false) else null }
            // The wrapped list is the one whose elements were just updated, so the photo
            // references go out with the result.
            ReferralWithMissionaries(it, missionaries)
        }
}
