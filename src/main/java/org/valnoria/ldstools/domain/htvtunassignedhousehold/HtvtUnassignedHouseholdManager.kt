package org.valnoria.ldstools.domain.htvtunassignedhousehold

import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The HtvtUnassignedHouseholdManager manager class. Extends the generated base class where the auto generated code is
 * located. Add any custom code in this class.
 */
class HtvtUnassignedHouseholdManager(databaseManager: DatabaseManager) :
    HtvtUnassignedHouseholdBaseManager(databaseManager)
