/*
 * Represents one member of a custom list by an individual id, held as a string and serialized
 * under the JSON key @name. The CustomListItem constructor converts the numeric LDS individual id
 * with Long.toString, so 12345 becomes "12345".
 */
package org.valnoria.ldstools.api.dto.customlist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.valnoria.ldstools.domain.customlistitem.CustomListItem;

@SuppressWarnings({"unused", "WeakerAccess"})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DtoCustomListItem {

    // The JSON key is @name even though the field holds an individual id, so any JSON read or
    // written for an item must use @name.
    @JsonProperty("@name")
    private String individualId;

    public DtoCustomListItem() {
    }

    public DtoCustomListItem(CustomListItem customListItem) {
        this.individualId = Long.toString(customListItem.getLdsIndividualId());
    }

    public String getIndividualId() {
        return individualId;
    }

    public void setIndividualId(String individualId) {
        this.individualId = individualId;
    }
}
