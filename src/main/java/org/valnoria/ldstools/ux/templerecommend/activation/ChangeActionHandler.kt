/*
 * Builds the bottom sheet for a recommend status change (kind 0) or format change (any other kind)
 * and passes it to setBottomSheet. actionCallback is wrapped, together with the chosen action, in
 * a SecurityMessageScreenCallback. The sheet's dismiss callback calls setBottomSheet with null,
 * which clears the sheet.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.ux.security.SecurityMessageScreenCallback

/**
 * Builds the bottom sheet for a status or format change and hands it to [setBottomSheet].
 */
@Suppress("UNCHECKED_CAST")
class ChangeActionHandler(
    @JvmField val setBottomSheet: Function1<*, *>,
    @JvmField val useCase: MapRecommendActionsUseCase,
    @JvmField val scope: CoroutineScope,
    @JvmField val details: IndividualDetails,
    @JvmField val resultCallback: Function1<*, *>,
    @JvmField val actionCallback: Function1<*, *>,
    @JvmField val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a ChangeStatus and p2 a RecommendNumber, or these casts throw
                // ClassCastException.
                val status = p1 as RecommendAction.ChangeStatus
                val recommendNumber = p2 as RecommendNumber
                val onAction = SecurityMessageScreenCallback(actionCallback, 22, status)
                // FixedArgumentCallback kind 0 calls setBottomSheet(null), so dismissing replaces
                // the sheet with null.
                val onDismiss = FixedArgumentCallback(0, setBottomSheet)
                (setBottomSheet as (Any?) -> Any?).invoke(
                    useCase.getBottomSheet(scope, details, status, recommendNumber, onAction, resultCallback, onDismiss)
                )
            }
            else -> {
                // This follows the same steps as the status branch, using the format action
                // instead.
                val format = p1 as RecommendAction.ChangeFormat
                val recommendNumber = p2 as RecommendNumber
                val onAction = SecurityMessageScreenCallback(actionCallback, 20, format)
                // FixedArgumentCallback kind 2 also passes null, so dismissing behaves the same as
                // in the status branch.
                val onDismiss = FixedArgumentCallback(2, setBottomSheet)
                (setBottomSheet as (Any?) -> Any?).invoke(
                    useCase.getBottomSheet(scope, details, format, recommendNumber, onAction, resultCallback, onDismiss)
                )
            }
        }
    }
}
