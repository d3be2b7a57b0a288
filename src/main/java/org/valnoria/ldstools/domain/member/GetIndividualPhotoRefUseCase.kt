/*
 * Resolves the local file URI of a member's photo under the MEMBERS_PHOTOS feature path. It
 * returns null instead of a URI whenever an input is missing or no file exists at that path. The
 * two overloads differ only in where the proxy flag comes from: the suspend one asks
 * IndividualRepository, the plain one takes it from the caller.
 */
package org.valnoria.ldstools.domain.member

import android.app.Application
import android.net.Uri

import javax.inject.Inject

import okio.FileSystem

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.util.ext.toFileUri

class GetIndividualPhotoRefUseCase @Inject constructor(
    private val application: Application,
    private val individualRepository: IndividualRepository,
    private val fileSystem: FileSystem,
) {

    /**
     * Needs both ids. A null proxy answer from the repository also ends with null, before any path
     * is built.
     */
    suspend operator fun invoke(unitNumber: Long?, memberUuid: String?): Uri? {
        if (unitNumber == null) return null
        if (memberUuid == null) return null

        val asProxy = individualRepository.isIndividualProxy(individualUuid = memberUuid) ?: return null
        val photoRef = FileUtil2.getPhotoPath(
            context = application,
            type = FeatureType.MEMBERS_PHOTOS,
            unitNumber = unitNumber,
            uuid = memberUuid,
            proxy = asProxy,
        )

        // Only a file that exists on disk is returned, so a computed path with no file behind it
        // gives null rather than a URI to nothing.
        return if (fileSystem.exists(photoRef)) photoRef.toFileUri() else null
    }

    /**
     * Non-suspending variant for callers that already know the proxy flag. It skips the repository
     * lookup but still checks that the file exists.
     */
    operator fun invoke(unitNumber: Long?, memberUuid: String?, asProxy: Boolean): Uri? {
        if (unitNumber == null) return null
        if (memberUuid == null) return null
        val photoRef = FileUtil2.getPhotoPath(
            context = application,
            type = FeatureType.MEMBERS_PHOTOS,
            unitNumber = unitNumber,
            uuid = memberUuid,
            proxy = asProxy,
        )

        return if (fileSystem.exists(photoRef)) photoRef.toFileUri() else null
    }
}
