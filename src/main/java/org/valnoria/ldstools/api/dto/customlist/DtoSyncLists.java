/*
 * Holds the fields of a list sync: three DateTime values (before, clientTime and since) carried as
 * strings by the custom serializer pair, a syncStatus, a DtoCustomLists container and a list
 * category. lists starts as an empty DtoCustomLists, and setLists turns null into a new one, so
 * getLists never returns null. NON_NULL inclusion leaves any unset time or status out of the JSON.
 */
package org.valnoria.ldstools.api.dto.customlist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.joda.time.DateTime;
import org.valnoria.ldstools.api.dto.DateTimeStringDeserializer;
import org.valnoria.ldstools.api.dto.DateTimeStringSerializer;

@SuppressWarnings("WeakerAccess")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DtoSyncLists {

    public static final String DEFAULT_CATEGORY_NAME = "ldstools-list";

    @JsonDeserialize(using = DateTimeStringDeserializer.class)
    @JsonSerialize(using = DateTimeStringSerializer.class)
    private DateTime before;

    @JsonDeserialize(using = DateTimeStringDeserializer.class)
    @JsonSerialize(using = DateTimeStringSerializer.class)
    private DateTime clientTime;

    @JsonDeserialize(using = DateTimeStringDeserializer.class)
    @JsonSerialize(using = DateTimeStringSerializer.class)
    private DateTime since;

    /**
     * DtoSyncList sets this to null when built with includedDeleted true, and to "normal" when it
     * is false; a null value is omitted from the JSON.
     */
    private String syncStatus;
    /**
     * Set here so that a new or deserialized object has a container even when the JSON has no
     * lists property, because Jackson calls setLists only when that property is present.
     */
    private DtoCustomLists lists = new DtoCustomLists();

    /**
     * Stays ldstools-list unless the JSON or setListCategory supplies another value; a null passed
     * to the setter is stored and then omitted from the output.
     */
    private String listCategory = DEFAULT_CATEGORY_NAME;

    public DateTime getSince() {
        return since;
    }

    public void setSince(DateTime since) {
        this.since = since;
    }

    public DateTime getBefore() {
        return before;
    }

    public void setBefore(DateTime before) {
        this.before = before;
    }

    public DtoCustomLists getLists() {
        return lists;
    }

    public void setLists(DtoCustomLists lists) {
        if (lists == null) {
            this.lists = new DtoCustomLists();
        } else {
            this.lists = lists;
        }
    }

    public DateTime getClientTime() {
        return clientTime;
    }

    public void setClientTime(DateTime clientTime) {
        this.clientTime = clientTime;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getListCategory() {
        return listCategory;
    }

    public void setListCategory(String listCategory) {
        this.listCategory = listCategory;
    }
}
