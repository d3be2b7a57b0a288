/*
 * A (UserGuide) -> Unit callback that launches userGuideLaunch with the use case and the given
 * guide in the scope, so each call returns without waiting.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.datastore.UserGuide

internal class UserGuideUiModelListener(
    private val coroutineScope: CoroutineScope,
    private val useCase: GetDirectoryListUiStateUseCase,
) : (UserGuide) -> Unit {
    override fun invoke(it: UserGuide) {
        coroutineScope.launch { userGuideLaunch(useCase, it) }
    }
}
