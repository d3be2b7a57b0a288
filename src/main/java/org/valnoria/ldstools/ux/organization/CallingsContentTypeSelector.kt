/*
 * Tags each OrgUiModel with a content-type string, so callings rows and org rows are told apart by
 * kind.
 */
package org.valnoria.ldstools.ux.organization

private object CallingsContentTypeSelector : (OrgUiModel) -> Any? {
    override fun invoke(orgUiModel: OrgUiModel): Any? {
        // The when has no else branch, so it must cover every OrgUiModel case.
        return when (orgUiModel) {
            is OrgUiModel.Calling -> "LIST_ITEM_PERSON"
            is OrgUiModel.Org -> "LIST_ITEM_ORG"
        }
    }
}
