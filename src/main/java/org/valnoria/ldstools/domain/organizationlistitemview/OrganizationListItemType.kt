package org.valnoria.ldstools.domain.organizationlistitemview

/**
 * Kind of row in an organization list; the id is the ordinal used to look the type up again
 */
enum class OrganizationListItemType(val id: Int) {
    UNKNOWN(0),
    ORGANIZATION(1),
    CALLING(2),
    MEMBERS(3);

    companion object {
        @JvmStatic
        fun getType(id: Int): OrganizationListItemType {
            // The id must equal the ordinal; an id outside 0..3 throws
            // ArrayIndexOutOfBoundsException, so entries must keep their order.
            return values()[id]
        }
    }
}
