/*
 * JSON record for one calling position, with its activation date parsed by a custom deserializer.
 * createCalling copies the position into a domain Calling, placing the special position type
 * 999999 at the end of the order. The group and instance ids are kept on the record but are not
 * copied into the Calling.
 */
package org.valnoria.ldstools.api.dto.membercallings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.joda.time.DateTime;
import org.valnoria.ldstools.api.dto.DateTimeDeserializer;
import org.valnoria.ldstools.domain.calling.Calling;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoPosition {
    private int positionTypeId;
    private String positionName;
    private long groupId;
    private int instanceId;
    /**
     * Parsed by DateTimeDeserializer rather than Jackson's default, to yield a Joda DateTime.
     */
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime dateActivated;
    private boolean setApartFlg;
    private long individualId;
    private int displayOrder;

    //convert the info from this class into a Calling
    public Calling createCalling() {
        Calling calling = new Calling();
        calling.setCallingOrder(displayOrder);
        calling.setName(positionName);
        calling.setLdsIndividualId(individualId);
        calling.setPositionTypeId(positionTypeId);

        // positions of type 999999 always get order 999999
        int inDisplayOrder = positionTypeId != 999999 ?
                displayOrder :
                999999;

        // Example: type 999999 with displayOrder 3 gets order 999999, while any other type with
        // displayOrder 3 keeps 3; this replaces the order set earlier in the method.
        calling.setCallingOrder(inDisplayOrder);
        calling.setActiveDate(dateActivated);

        // Set-apart status is copied straight from the JSON flag, which defaults to false when
        // absent.
        calling.setSetApart(setApartFlg);
        return calling;
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }
    public void setPositionTypeId(int positionTypeId) {
        this.positionTypeId = positionTypeId;
    }
    public String getPositionName() {
        return positionName;
    }
    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public long getGroupId() {
        return groupId;
    }
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
    public int getInstanceId() {
        return instanceId;
    }
    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }
    public long getIndividualId() {
        return individualId;
    }
    public void setIndividualId(long individualId) {
        this.individualId = individualId;
    }
    public DateTime getDateActivated() {
        return dateActivated;
    }
    public void setDateActivated(DateTime dateActivated) {
        this.dateActivated = dateActivated;
    }
    public boolean isSetApartFlg() {
        return setApartFlg;
    }
    public void setSetApartFlg(boolean setApartFlg) {
        this.setApartFlg = setApartFlg;
    }
}
