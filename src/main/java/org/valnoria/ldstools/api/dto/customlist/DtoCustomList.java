/*
 * Represents one custom list in a JSON shape whose scalar properties carry an @ prefix (@id,
 * @name, @created, and so on), with members nested under items.item. The CustomList constructor
 * copies the id, name, creation time and last-update time from the domain list, and sets status
 * from its deleted flag. It also starts an empty, non-null item list for the caller to fill with
 * DtoCustomListItem entries. NON_NULL inclusion drops null fields from the output.
 */
package org.valnoria.ldstools.api.dto.customlist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.valnoria.ldstools.api.dto.DateTimeStringDeserializer;
import org.valnoria.ldstools.api.dto.DateTimeStringSerializer;
import org.valnoria.ldstools.domain.customlist.CustomList;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DtoCustomList {
    /**
     * Defaults to ldstools-list, the same text as DtoSyncLists.DEFAULT_CATEGORY_NAME but held as a
     * separate literal, so changing one does not change the other.
     */
    @JsonProperty("@category")
    private String category = "ldstools-list";

    /**
     * Defaults to the string "0", and neither constructor changes it.
     */
    @JsonProperty("@person-id")
    private String personId = "0";

    @JsonProperty("@id")
    private String id;

    @JsonProperty("@name")
    private String name;

    @JsonProperty("@created")
    @JsonDeserialize(using = DateTimeStringDeserializer.class)
    @JsonSerialize(using = DateTimeStringSerializer.class)
    private DateTime created;

    /**
     * Filled from CustomList.getLastUpdate(), so it reflects the list's last update, not the time
     * this DTO was built.
     */
    @JsonProperty("@timestamp")
    @JsonDeserialize(using = DateTimeStringDeserializer.class)
    @JsonSerialize(using = DateTimeStringSerializer.class)
    private DateTime timestamp;

    @JsonProperty("@status")
    private String status;

    @JsonProperty("items")
    private DtoCustomListItems customListItems;

    public DtoCustomList() {
    }

    public DtoCustomList(CustomList customList) {
        this.id = customList.getListId();
        this.name = customList.getName();
        this.created = customList.getCreated();
        this.timestamp = customList.getLastUpdate();
        // There are only two outcomes: "deleted" for a deleted list, or null otherwise, and
        // NON_NULL then leaves @status out of the JSON altogether.
        this.status = customList.isDeleted() ? "deleted" : null;

        // Because the item list is empty but not null, NON_NULL keeps it and the output has items
        // with an empty item array; callers add entries through getCustomListItems().getItems().
        this.customListItems = new DtoCustomListItems();
        this.customListItems.setItems(new ArrayList<DtoCustomListItem>());
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateTime getCreated() {
        return created;
    }

    public void setCreated(DateTime created) {
        this.created = created;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public DtoCustomListItems getCustomListItems() {
        return customListItems;
    }

    public void setCustomListItems(DtoCustomListItems customListItems) {
        this.customListItems = customListItems;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
