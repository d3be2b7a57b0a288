/*
 * Selects a DisplayIndividualPhoto's adapterId, which fits the key-function type that
 * MembersItemKey takes.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

private object MembersAdapterIdSelector : (DisplayIndividualPhoto) -> Any? {
    override fun invoke(photo: DisplayIndividualPhoto): Any? = photo.adapterId
}
