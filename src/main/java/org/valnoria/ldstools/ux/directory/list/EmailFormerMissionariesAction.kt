/*
 * Wraps the use case's former-missionary email call as a no-argument callback. The unit info,
 * coroutine scope and intent launcher are fixed when the object is built.
 */
package org.valnoria.ldstools.ux.directory.list

import android.content.Intent

import kotlinx.coroutines.CoroutineScope

import org.valnoria.ldstools.model.repository.directory.DirectoryUnitInfo

class EmailFormerMissionariesAction(
    private val useCase: GetDirectoryListUiStateUseCase,
    private val info: DirectoryUnitInfo,
    private val scope: CoroutineScope,
    private val navigateIntent: (intent: Intent) -> Unit,
) : () -> Unit {
    override fun invoke() = useCase.emailFormerMissionaries(
        info = info,
        scope = scope,
        navigateIntent = navigateIntent,
    )
}
