/*
 * Concrete custom-list record whose string form is its name, or an empty string when the name is
 * null.
 */
package org.valnoria.ldstools.domain.customlist

class CustomList : CustomListBaseRecord() {

    override fun toString(): String {
        return name ?: ""
    }
}
