/*
 * Turns the stored ORDINANCE_CLOSURE_TYPE bitmask into a set of OrdinanceClosureType flags and
 * back; an empty set stores 0.
 */
package org.valnoria.ldstools.domain.templeclosure

import org.valnoria.ldstools.domain.temple.OrdinanceClosureType
import java.util.EnumSet

class TempleClosure : TempleClosureBaseRecord() {

    fun setOrdinanceClosureType(flags: Set<OrdinanceClosureType>) {
        val longValue = flags.fold(0L) { long, ordinanceClosureType -> long or ordinanceClosureType.flagValue }
        super.ordinanceClosureType = longValue
    }

    val ordinanceClosureTypeList: Set<OrdinanceClosureType>
        get() = EnumSet.allOf(OrdinanceClosureType::class.java).filterTo(EnumSet.noneOf(OrdinanceClosureType::class.java)) { flag ->
            val flagValue = flag.flagValue
            // A flag is included when all its bits are set; for example a stored value of 10
            // yields BAPTISM (2) and ENDOWMENT (8).
            ordinanceClosureType and flagValue == flagValue
        }

}
