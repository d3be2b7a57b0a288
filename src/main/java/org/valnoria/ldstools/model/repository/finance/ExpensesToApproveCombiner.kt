/*
 * Packs the treasurer flag, fixed unit numbers and approval unit number into one Triple, unchanged
 * and in argument order.
 */
package org.valnoria.ldstools.model.repository.finance

/**
 * Thin 3-arg combine adapter for findExpensesToApproveFlow().
 */
internal object ExpensesToApproveCombiner {
    fun combine(
        isTreasurer: Boolean,
        fixedUnitNumbers: List<String>,
        approvalUnitNumber: Long,
    ): Triple<Boolean, List<String>, Long> = Triple(isTreasurer, fixedUnitNumbers, approvalUnitNumber)
}
