/*
 * Holds one list member for JSON, storing the individual's id as a string under the key "@name".
 */
package org.valnoria.ldstools.webservice.annotation.customlist

import com.google.gson.annotations.SerializedName

import org.valnoria.ldstools.domain.customlistitem.CustomListItem

class DtoCustomListItem {

    @SerializedName("@name")
    var individualId: String? = null

    constructor()

    constructor(customListItem: CustomListItem) {
        individualId = customListItem.ldsIndividualId.toString()
    }

}
