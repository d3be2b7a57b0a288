/*
 * Concrete manager for the table, adding nothing beyond the base manager.
 */
package org.valnoria.ldstools.domain.actioninterviewperson

import org.valnoria.ldstools.domain.DatabaseManager

class ActionInterviewPersonManager(databaseManager: DatabaseManager): ActionInterviewPersonBaseManager(databaseManager)
