/*
 * Gson-mapped form of one custom list, using "@"-prefixed JSON names; the secondary constructor
 * copies a domain CustomList into it.
 */
package org.valnoria.ldstools.webservice.annotation.customlist

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.customlist.CustomList
import org.valnoria.ldstools.webservice.util.DateTimeStringConverter

class DtoCustomList() {

    /**
     * Defaults to the same text that DtoSyncLists.DEFAULT_CATEGORY_NAME holds.
     */
    @SerializedName("@category")
    var category = "ldstools-list"

    @JsonAdapter(DateTimeStringConverter::class)
    @SerializedName("@created")
    var created: DateTime? = null

    @SerializedName("@id")
    var id: String? = null

    @SerializedName("@name")
    var name: String? = null

    @SerializedName("@person-id")
    var personId: String = "0"

    @JsonAdapter(DateTimeStringConverter::class)
    @SerializedName("@timestamp")
    var timestamp: DateTime? = null

    @SerializedName("@status")
    var status: String? = null

    @SerializedName("@sort")
    var sort: String? = null

    @SerializedName("items")
    var customListItems: DtoCustomListItems? = null

    constructor(customList: CustomList) : this() {
        id = customList.listId
        name = customList.name
        created = customList.created
        timestamp = customList.lastUpdate
        // Only deleted lists carry a status, "deleted"; live lists leave it null.
        status = if (customList.deleted) "deleted" else null
        // The list order is sent in its string form, so 3 becomes "3".
        sort = customList.listOrder.toString()
        // The item list starts empty; this constructor copies none of the list's members.
        customListItems = DtoCustomListItems().apply {
            items = arrayListOf()
        }
    }

}
