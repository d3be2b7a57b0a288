/*
 * Concrete UNIT_CLASS_TYPE row record; all columns and persistence logic are inherited.
 */
package org.valnoria.ldstools.domain.unitclasstype

class UnitClassType : UnitClassTypeBaseRecord() {

}
