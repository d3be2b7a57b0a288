/*
 * Carries the sync window and the lists exchanged with the list-sync endpoint. Its three DateTime
 * fields go through DateTimeStringConverter, and its lists setter replaces null with an empty
 * DtoCustomLists.
 */
package org.valnoria.ldstools.webservice.annotation.customlist

import com.google.gson.annotations.JsonAdapter

import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeStringConverter

class DtoSyncLists {

    companion object {
        const val DEFAULT_CATEGORY_NAME = "ldstools-list"
    }

    @JsonAdapter(DateTimeStringConverter::class)
    var before: DateTime? = null

    @JsonAdapter(DateTimeStringConverter::class)
    var clientTime: DateTime? = null

    @JsonAdapter(DateTimeStringConverter::class)
    var since: DateTime? = null

    var syncStatus: String? = null

    var lists: DtoCustomLists? = DtoCustomLists()
        set(value) {
            field = value ?: DtoCustomLists()
        }

}
