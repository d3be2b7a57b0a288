/*
 * Adapter item for assigned lists, keyed by an individual and a household.
 */
package org.valnoria.ldstools.model.component

data class AssignedLists(
        val individualUuid: String,
        val householdUuid: String,
        val text: CharSequence
) : AdapterItem {
    /**
     * Counts as the same item only when both individualUuid and householdUuid match.
     */
    override fun areItemsTheSame(newItem: Any?): Boolean =
            newItem is AssignedLists
                    && individualUuid == newItem.individualUuid
                    && householdUuid == newItem.householdUuid

    /**
     * Contents are compared by text alone, since the ids were already matched above.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean =
            newItem is AssignedLists
                    && text == newItem.text
}
