/*
 * Carries an organization type id and instance, the same pair UnitManager.findAllByOrgTypeId
 * filters on, together with an int position supplied by the sender. All three values are set in
 * the constructor and only read afterwards.
 */
package org.valnoria.ldstools.event;

public class OrganizationItemSelectedEvent {
    private int callerFragmentPos = 1;
    private long orgTypeId;
    private int orgTypeInstance;

    public OrganizationItemSelectedEvent(int callerFragmentPos, long orgTypeId, int orgTypeInstance) {
        this.callerFragmentPos = callerFragmentPos;
        this.orgTypeId = orgTypeId;
        this.orgTypeInstance = orgTypeInstance;
    }

    public long getOrgTypeId() {
        return orgTypeId;
    }

    public int getOrgTypeInstance() {
        return orgTypeInstance;
    }

    public int getCallerFragmentPos() {
        return callerFragmentPos;
    }
}
