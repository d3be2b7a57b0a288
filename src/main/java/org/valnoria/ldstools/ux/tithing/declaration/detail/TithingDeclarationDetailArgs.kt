/*
 * Defines the two kinds of arguments that open the tithing declaration detail: one tied to a
 * single individual and household in a given year and unit, the other to a summary filtered by
 * stat type and summary type. Both expose individualUuid, so a caller can read it without checking
 * the kind. Each kind overrides hashCode and toString with its own field order, while equals stays
 * the generated data-class one over constructor properties.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

sealed interface TithingDeclarationDetailArgs {
    /**
     * Non-null for Individual and always null for Summary.
     */
    val individualUuid: IndividualUuid?

    data class Individual(
        val year: Int,
        val unitNumber: UnitNumber,
        override val individualUuid: IndividualUuid,
        val householdId: String?,
    ) : TithingDeclarationDetailArgs {
        // Mixes all four constructor properties, so it agrees with the generated equals; a null
        // householdId contributes 0 before the next multiply by 31.
        override fun hashCode(): Int {
            var result = individualUuid.hashCode()
            result = 31 * result + (householdId?.hashCode() ?: 0)
            result = 31 * result + year
            result = 31 * result + unitNumber.hashCode()
            return result
        }

        override fun toString(): String {
            return "Individual(individualUuid=$individualUuid, householdId=$householdId, year=$year, unitNumber=$unitNumber)"
        }
    }

    data class Summary(
        val year: Int,
        val unitNumber: UnitNumber,
        val count: Int?,
        val filterType: TithingDeclarationStatType,
        val summaryType: TithingDeclarationSummaryType,
    ) : TithingDeclarationDetailArgs {
        /**
         * Declared in the body rather than the constructor, so the generated equals ignores it.
         */
        override val individualUuid: IndividualUuid? = null

        override fun hashCode(): Int {
            var result = summaryType.hashCode()
            result = 31 * result + filterType.hashCode()
            result = 31 * result + (count?.hashCode() ?: 0)
            result = 31 * result + year
            result = 31 * result + unitNumber.hashCode()
            // individualUuid is always null here, so this step is just 31 * result + 0 and keeps
            // hashCode consistent with equals.
            result = 31 * result + (individualUuid?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Summary(summaryType=${summaryType}, filterType=${filterType}, count=${count}, year=$year, unitNumber=$unitNumber, individualUuid=$individualUuid)"
        }
    }
}
