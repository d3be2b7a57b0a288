/*
 * Holds a declared count against a total and derives a 0-to-1 fraction and a rounded whole
 * percent. A zero total or a null declared count counts as no progress, and equality looks only at
 * the two counts.
 */
package org.valnoria.ldstools.core.finance.tithingdeclaration

import kotlin.math.roundToInt

class DeclarationProgress(
    val total: Int,
    val declared: Int?,
) {
    /**
     * Example: 3 declared of total 8 gives 0.375 here, and 37.5 rounds up to 38 in percentInt.
     */
    val percent = if (total != 0 && declared != null) (declared.toDouble() / total).toFloat() else 0f
    val percentInt = (percent * 100f).roundToInt()

    fun is100Percent(): Boolean = total != 0 && declared != null && declared == total

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeclarationProgress) return false
        if (declared != other.declared) return false
        if (total != other.total) return false
        return true
    }

    override fun hashCode(): Int {
        var result = declared?.hashCode() ?: 0
        result = 31 * result + total.hashCode()
        return result
    }

    override fun toString(): String = "DeclarationProgress(declared=$declared, total=$total)"
}
