/*
 * Concrete manager that supplies the individual's list query and loads the items of undeleted
 * custom lists. The individual's id fills the query's single placeholder, and that decides each
 * row's SELECTED_ORIG.
 */
package org.valnoria.ldstools.domain.individualcustomlistitem

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class IndividualCustomListItemManager(databaseManager: DatabaseManager) : IndividualCustomListItemBaseManager(databaseManager) {
    override val query: String
        get() = IndividualCustomListItem.QUERY

    fun findAllByIndividualLdsId(individualLdsId: Long): List<IndividualCustomListItem> {
        return findAllByRawQuery(IndividualCustomListItem.QUERY_RAW, SQLQueryBuilder.toSelectionArgs(individualLdsId))
    }
}
