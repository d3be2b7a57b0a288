/*
 * Adds no behaviour; all table handling comes from HtvtPotentialTeacherBaseManager.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacher

import org.valnoria.ldstools.domain.DatabaseManager

class HtvtPotentialTeacherManager(databaseManager: DatabaseManager) : HtvtPotentialTeacherBaseManager(databaseManager) {

}
