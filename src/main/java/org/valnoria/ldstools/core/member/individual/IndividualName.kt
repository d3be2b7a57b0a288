/*
 * Pairs an individual's uuid and name with a private unit number that still counts in equality,
 * hashing and toString. The same uuid and name under two units therefore compare unequal.
 */
package org.valnoria.ldstools.core.member.individual

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

class IndividualName(private val unitNumber: UnitNumber, val uuid: IndividualUuid, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndividualName) return false
        if (uuid != other.uuid) return false
        if (unitNumber != other.unitNumber) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds uuid, unit number and name together with the multiply-by-31 scheme, covering the
        // same fields equals compares.
        var result = uuid.hashCode()
        result = 31 * result + unitNumber.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String = "IndividualName(uuid=$uuid, unitNumber=$unitNumber, name=$name)"
}
