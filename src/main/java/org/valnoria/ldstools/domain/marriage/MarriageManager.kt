/*
 * Concrete open manager for MARRIAGE rows, adding nothing to MarriageBaseManager.
 */
package org.valnoria.ldstools.domain.marriage

import org.valnoria.ldstools.domain.DatabaseManager

open class MarriageManager(databaseManager: DatabaseManager) : MarriageBaseManager(databaseManager)
