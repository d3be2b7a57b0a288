/*
 * Concrete UnitClassRoll row type; all its fields and mapping come from UnitClassRollBaseRecord.
 */
package org.valnoria.ldstools.domain.unitclassroll

class UnitClassRoll : UnitClassRollBaseRecord()
