/*
 * Resolves a referral missionary's stored photo to a file Uri, using the UUID and proxy flag to
 * choose the path for the referral-photos feature type.
 */
package org.valnoria.ldstools.domain.missionary

import android.app.Application
import android.net.Uri
import javax.inject.Inject
import okio.FileSystem
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.util.ext.toFileUri

class GetReferralMissionaryPhotoRefUseCase @Inject constructor(
    private val application: Application,
    private val fileSystem: FileSystem,
) {
    operator fun invoke(uuid: String, proxy: Boolean): Uri? {
        val photoPath = FileUtil2.getPhotoPath(application, FeatureType.REFERRALS_MISSIONARIES_PHOTOS, uuid, proxy)
        // Returns null when no file exists at the computed path, instead of a Uri that points to
        // nothing.
        return photoPath.takeIf { fileSystem.exists(it) }?.toFileUri()
    }
}
