/*
 * Resolves the photo reference for a temple unit: a file URI when the photo already exists at its
 * local path, otherwise the value the photo repository looks up for that unit.
 */
package org.valnoria.ldstools.domain.temple

import android.app.Application
import javax.inject.Inject
import okio.FileSystem
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.util.ext.toFileUri

class GetTemplePhotoRefUseCase @Inject constructor(
    private val application: Application,
    private val fileSystem: FileSystem,
    private val photoRepository: PhotoRepository,
) {
    suspend operator fun invoke(unitNumber: Long): Any? {
        val photoPath = FileUtil2.getPhotoPath(application, FeatureType.TEMPLES_PHOTOS, unitNumber, false)
        // The disk check runs first, so the repository is queried only when no file exists at that
        // path.
        return if (fileSystem.exists(photoPath)) photoPath.toFileUri()
        else photoRepository.getTemplePhotoUrl(unitNumber)
    }
}
