/*
 * When invoked, marks the guide given at construction as complete through the use case's user
 * guide data source.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.model.datastore.UserGuide

private class UserGuideCompletion(private val useCase: GetDirectoryListUiStateUseCase, private val guide: UserGuide) {
    suspend operator fun invoke(scope: CoroutineScope) {
        useCase.userGuideDataSource.setUserGuideComplete(guide)
    }
}
