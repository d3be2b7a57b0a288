/*
 * Concrete manager for HtvtPerson rows, inheriting all behaviour from HtvtPersonBaseManager.
 */
package org.valnoria.ldstools.domain.htvtperson

import org.valnoria.ldstools.domain.DatabaseManager

class HtvtPersonManager(databaseManager: DatabaseManager) : HtvtPersonBaseManager(databaseManager) {

}
