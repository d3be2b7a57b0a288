/*
 * Selects each OrgUiModel's adapterId, which fits the key-function type that CallingsItemKey
 * takes.
 */
package org.valnoria.ldstools.ux.organization

private object CallingsAdapterIdSelector : (OrgUiModel) -> Any? {
    override fun invoke(orgUiModel: OrgUiModel): Any? = orgUiModel.adapterId
}
