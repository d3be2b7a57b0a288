/*
 * JSON node of an organization tree, where each node may hold child organizations and the
 * positions assigned within it. createOrganization turns only this node's own fields into a domain
 * Organization. Children and positions must be walked and converted separately by the caller.
 */
package org.valnoria.ldstools.api.dto.membercallings;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.organization.Organization;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoOrganization {
    private int orgTypeId;
    private String name;
    private int displayOrder;
    /**
     * Nested organizations of the same type, forming a tree; empty by default.
     */
    private List<DtoOrganization> children = new ArrayList<>();
    private List<DtoPosition> assignmentsInGroup = new ArrayList<>();

    /**
     * Copies type id and display order; a missing name is replaced by the localized "other
     * callings" string from the given Context, so the Context must not be null when the name is
     * null.
     */
    public Organization createOrganization(Context context) {
        Organization organization = new Organization();
        organization.setOrgTypeId(getOrgTypeId());
        String name = getName();
        if (name == null) {
            name = context.getString(R.string.org_other_callings);
        }
        organization.setName(name);
        organization.setOrgOrder(getDisplayOrder());
        return organization;
    }

    public int getOrgTypeId() {
        return orgTypeId;
    }

    public void setOrgTypeId(int orgTypeId) {
        this.orgTypeId = orgTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<DtoOrganization> getChildren() {
        return children;
    }

    public void setChildren(List<DtoOrganization> children) {
        this.children = children;
    }

    public List<DtoPosition> getAssignmentsInGroup() {
        return assignmentsInGroup;
    }

    public void setAssignmentsInGroup(List<DtoPosition> assignmentsInGroup) {
        this.assignmentsInGroup = assignmentsInGroup;
    }
}
