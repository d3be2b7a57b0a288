/*
 * Wraps the returned-missionary photo path lookup in a cold flow that emits once per collection.
 */
package org.valnoria.ldstools.domain.member

import kotlinx.coroutines.flow.flow
import org.valnoria.ldstools.core.common.FileUtil2

class GetReturnedMissionaryPhotoRefUseCase(
    private val fileUtil2: FileUtil2,
) {
    operator fun invoke(uuid: String?, proxy: Boolean) = flow {
        emit(fileUtil2.getReturnedMissionaryPhotoPath(uuid, proxy))
    }
}
