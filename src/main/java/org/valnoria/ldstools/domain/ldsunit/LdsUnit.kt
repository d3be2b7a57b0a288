/*
 * Extends the generated unit record with a display name and a stake check.
 */
package org.valnoria.ldstools.domain.ldsunit

open class LdsUnit : LdsUnitBaseRecord() {

    private val DOUBLE_SPACE_EXPRESSION = "\\s+"

    override fun toString(): String = unitDisplayName

    val isStakeUnit: Boolean
        get() = id == ldsStakeId

    /**
     * Any whitespace run, tabs included, becomes one space.
     */
    val unitDisplayName: String
        get() = unitName.replace(DOUBLE_SPACE_EXPRESSION.toRegex(), " ")
}
