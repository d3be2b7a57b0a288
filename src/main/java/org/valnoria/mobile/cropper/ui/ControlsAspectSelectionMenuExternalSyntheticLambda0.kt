/*
 * Runs one of three captured actions with the stored Boolean. It either passes the inverted
 * Boolean to a callback or hands the Boolean and a view model to a selection helper or an expense
 * helper.
 */
package org.valnoria.mobile.cropper.ui

import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionViewModel
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailViewModel

/**
 * No-argument callback sharing one class; `$id` selects which captured action runs.
 */
public class ControlsAspectSelectionMenuExternalSyntheticLambda0
public constructor(
    @JvmField val `$id`: Int,
    @JvmField val capture0: Any?,
    @JvmField val capture1: Boolean,
) : () -> Unit {
    // Fixes `$id` to 1 and stores the model in capture0, which is the slot branch 1 casts.
    public constructor(capture1: Boolean, model: ActionableItemSelectionViewModel?) : this(1, model, capture1)

    override fun invoke(): Unit = when (`$id`) {
        0 -> {
            // Toggles the lock state
            (capture0 as (Boolean) -> Unit)(!capture1)
        }

        1 -> {
            ActionableItemSelectionViewModel.`updateItemInputState$lambda$4`(capture1,
                capture0 as ActionableItemSelectionViewModel)
        }

        else -> {
            // Reached for any id other than 0 and 1.
            ExpenseDetailViewModel.`toggleRevealTransactions$lambda$13`(capture0 as ExpenseDetailViewModel,
                capture1)
        }
    }
}
