/*
 * Pairs each referral with its missionaries from the referral map DAO and returns the pairs in
 * input order. An empty input yields an empty list.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

internal class FindAllReferralsWithMissionariesAction(
    private val database: MissionaryDatabase,
    private val repository: MissionaryRepository,
) {
    suspend operator fun invoke(
        referralList: List<Referral>,
        downloadPhotos: Boolean,
    ) = referralList.map { referral ->
        ReferralWithMissionaries(referral, database.referralMapDao().findAllMissionariesForReferral(referral.uuid).onEach {
            // onEach sets photoRef on each missionary in place before wrapping. When
            // downloadPhotos is false it sets photoRef to null, and when it is true it fetches the
            // reference through the repository use case, one missionary at a time.
            it.photoRef = if (downloadPhotos) repository.getReferralMissionaryPhotoRefUseCase.invoke(it.uuid, false) else null
        })
    }
}
