/*
 * Concrete NEW_MEMBER manager built on the generated base manager, adding no behavior of its own.
 */
package org.valnoria.ldstools.domain.newmember

import org.valnoria.ldstools.domain.DatabaseManager

class NewMemberManager(databaseManager: DatabaseManager) : NewMemberBaseManager(databaseManager)
