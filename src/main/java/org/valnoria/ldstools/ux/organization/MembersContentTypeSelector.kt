/*
 * Gives every member photo the same content type, the same person-row tag that callings use for a
 * Calling.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

private object MembersContentTypeSelector : (DisplayIndividualPhoto) -> Any? {
    override fun invoke(photo: DisplayIndividualPhoto): Any? = "LIST_ITEM_PERSON"
}
