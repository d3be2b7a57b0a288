/*
 * Wraps list members so they serialize under the JSON key "item".
 */
package org.valnoria.ldstools.webservice.annotation.customlist

import com.google.gson.annotations.SerializedName

class DtoCustomListItems {

    @SerializedName("item")
    var items: List<DtoCustomListItem>? = null

}
