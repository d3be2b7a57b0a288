/*
 * Pairs an individual's uuid with an optional unit number, and makes two instances equal and hash
 * alike when both fields match, including both unit numbers being null.
 */
package org.valnoria.ldstools.core.datastore

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber

class SelfId(val uuid: IndividualUuid, val unitNumber: UnitNumber?) {
    override fun toString(): String {
        return "SelfId(uuid=${uuid}, unitNumber=$unitNumber)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a plain SelfId.
        if (other?.javaClass != javaClass) return false
        if (uuid != (other as SelfId).uuid) return false
        if (unitNumber != other.unitNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // A null unit number adds 0, so the hash is then just 31 times the uuid's hash.
        result = 31 * result + (unitNumber?.hashCode() ?: 0)
        return result
    }
}
