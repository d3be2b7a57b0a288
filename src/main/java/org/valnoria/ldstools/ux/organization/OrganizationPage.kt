/*
 * Maps page indexes to the two organization pages.
 */
package org.valnoria.ldstools.ux.organization

enum class OrganizationPage {
    CALLINGS_AND_ORGS, MEMBERS;

    companion object {
        /**
         * Index 0 gives callings and orgs, and 1 gives members; any other index throws
         * IllegalArgumentException.
         */
        fun fromIndex(index: Int): OrganizationPage = when (index) {
            0 -> CALLINGS_AND_ORGS
            1 -> MEMBERS
            else -> throw IllegalArgumentException("Invalid Page Index $index [0,1]")
        }
    }
}
