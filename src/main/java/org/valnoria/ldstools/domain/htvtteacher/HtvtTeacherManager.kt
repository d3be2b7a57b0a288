/*
 * Concrete teacher manager; all behaviour is inherited from HtvtTeacherBaseManager.
 */
package org.valnoria.ldstools.domain.htvtteacher

import org.valnoria.ldstools.domain.DatabaseManager

class HtvtTeacherManager(databaseManager: DatabaseManager) :
    HtvtTeacherBaseManager(databaseManager)
