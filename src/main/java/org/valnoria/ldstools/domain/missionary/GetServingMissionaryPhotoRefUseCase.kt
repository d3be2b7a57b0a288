/*
 * Resolves a serving missionary's stored photo to a file Uri for the serving-photos feature type.
 * It uses the unit number, UUID and proxy flag to build the path.
 */
package org.valnoria.ldstools.domain.missionary

import android.app.Application
import android.net.Uri
import javax.inject.Inject
import okio.FileSystem
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.util.ext.toFileUri

class GetServingMissionaryPhotoRefUseCase @Inject constructor(
    private val application: Application,
    private val fileSystem: FileSystem,
) {
    operator fun invoke(unitNumber: Long, uuid: String, proxy: Boolean): Uri? {
        // Unlike the assigned and referral lookups, this one also passes the unit number to the
        // path helper.
        val photoPath =
            FileUtil2.getPhotoPath(application, FeatureType.MISSIONARIES_SERVING_PHOTOS, unitNumber, uuid, proxy)
        // Returns null when no file exists at the computed path.
        return photoPath.takeIf { fileSystem.exists(it) }?.toFileUri()
    }
}
