/*
 * Pairs a flow of the guide's completed state with a callback that marks a given UserGuide
 * complete.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.datastore.UserGuide

data class UserGuideUiModel(
    val isCompletedFlow: StateFlow<Boolean>,
    val completeUserGuide: (UserGuide) -> Unit,
)
