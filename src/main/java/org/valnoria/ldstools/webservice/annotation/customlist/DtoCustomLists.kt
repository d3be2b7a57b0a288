/*
 * Holds custom lists; assigning null through the setter stores an empty list instead.
 */
package org.valnoria.ldstools.webservice.annotation.customlist

class DtoCustomLists {

    var list: List<DtoCustomList>? = arrayListOf()
        set(value) {
            field = value ?: arrayListOf()
        }

}
