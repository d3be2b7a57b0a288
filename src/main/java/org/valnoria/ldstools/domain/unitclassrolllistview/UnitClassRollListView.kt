/*
 * Concrete view row type whose fields and mapping come from UnitClassRollListViewBaseRecord.
 */
package org.valnoria.ldstools.domain.unitclassrolllistview

class UnitClassRollListView : UnitClassRollListViewBaseRecord()
