package org.valnoria.ldstools.domain.memberswithoutcallingsviewquery

import org.joda.time.DateTime
import org.joda.time.Years

class MembersWithoutCallingsViewQuery : MembersWithoutCallingsViewQueryBaseRecord() {

    /**
     * Whole years between birthDate and now, rounded down, so the age rises only on the birthday
     * itself. A null birthDate gives a null age.
     */
    fun getAge() = birthDate?.let { Years.yearsBetween(it, DateTime.now()).years }

    /**
     * Compares every mapped column, but hashCode is left as inherited, so equal rows may hash
     * differently in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MembersWithoutCallingsViewQuery) {
            return false
        }

        return id == other.id &&
                individualLdsId == other.individualLdsId &&
                stakeUnitId == other.stakeUnitId &&
                unitId == other.unitId &&
                unitName == other.unitName &&
                individualName == other.individualName &&
                birthDate == other.birthDate &&
                ageGroup == other.ageGroup &&
                gender == other.gender
    }
}
