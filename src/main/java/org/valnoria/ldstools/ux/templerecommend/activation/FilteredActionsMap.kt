/*
 * Pairs the selected individual's UUID, or null, with message identifiers.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

private fun filteredActionsMap(
    selected: RecommendSelection?,
    messageIdentifiers: List<MessageIdentifier>,
) = selected?.individualUuid to messageIdentifiers
