/*
 * Wraps the list of DtoCustomListItem entries under the JSON key item, giving the items.item
 * nesting that DtoCustomList uses. NON_NULL leaves a null list out of the output, while an empty
 * list is written as an empty array.
 */
package org.valnoria.ldstools.api.dto.customlist;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DtoCustomListItems {

    @JsonProperty("item")
    private List<DtoCustomListItem> items;

    public List<DtoCustomListItem> getItems() {
        return items;
    }

    public void setItems(List<DtoCustomListItem> items) {
        this.items = items;
    }
}
