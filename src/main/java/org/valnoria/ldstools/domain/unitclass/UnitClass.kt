/*
 * Concrete UnitClass row type; all its fields and mapping come from UnitClassBaseRecord.
 */
package org.valnoria.ldstools.domain.unitclass

class UnitClass : UnitClassBaseRecord()
