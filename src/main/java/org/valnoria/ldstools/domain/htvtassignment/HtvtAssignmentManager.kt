/*
 * Concrete manager that adds nothing; all table behavior comes from HtvtAssignmentBaseManager.
 */
package org.valnoria.ldstools.domain.htvtassignment

import org.valnoria.ldstools.domain.DatabaseManager

class HtvtAssignmentManager(databaseManager: DatabaseManager) : HtvtAssignmentBaseManager(databaseManager)
