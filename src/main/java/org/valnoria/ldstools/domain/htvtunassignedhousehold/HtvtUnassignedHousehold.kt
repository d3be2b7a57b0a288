package org.valnoria.ldstools.domain.htvtunassignedhousehold

/**
 * The HtvtUnassignedHousehold entity. Extends the generated base class where the auto generated code is located. Add
 * any custom code in this class.
 */
class HtvtUnassignedHousehold : HtvtUnassignedHouseholdBaseRecord()
