/*
 * Row record for the members-with-callings view, whose equality compares column properties one by
 * one rather than by identity.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview

class MembersWithCallingsView : MembersWithCallingsViewBaseRecord() {

    /**
     * The is check returns false for null and for any other type; otherwise all nineteen listed
     * properties must match under ==, so a nullable pair that is null on both sides counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MembersWithCallingsView) {
            return false
        }

        // Once the is check has passed, this cast cannot fail and rt is not null, so the !! below
        // never throws.
        val rt = other as MembersWithCallingsView?

        return (id == rt!!.id &&
                individualLdsId == rt.individualLdsId &&
                householdId == rt.householdId &&
                stakeUnitId == rt.stakeUnitId &&
                unitId == rt.unitId &&
                unitName == rt.unitName &&
                householdUnitId == rt.householdUnitId &&
                individualName == rt.individualName &&
                parentOrgTypeId == rt.parentOrgTypeId &&
                parentOrgTypeInstance == rt.parentOrgTypeInstance &&
                orgTypeId == rt.orgTypeId &&
                positionTypeId == rt.positionTypeId &&
                organizationId == rt.organizationId &&
                organizationOrder == rt.organizationOrder &&
                otherCallings == rt.otherCallings &&
                callingName == rt.callingName &&
                organizationName == rt.organizationName &&
                activeDate == rt.activeDate &&
                setApart == rt.setApart)
    }

}
