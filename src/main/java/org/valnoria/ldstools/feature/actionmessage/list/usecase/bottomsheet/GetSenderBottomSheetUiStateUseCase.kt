package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet

import javax.inject.Inject

/**
 * Takes no dependencies and holds no members.
 */
class GetSenderBottomSheetUiStateUseCase
@Inject
constructor()
