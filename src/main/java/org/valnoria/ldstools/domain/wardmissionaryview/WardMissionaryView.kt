/*
 * Concrete row type for the ward missionary view; every column and mapping comes from its base
 * record.
 */
package org.valnoria.ldstools.domain.wardmissionaryview

class WardMissionaryView : WardMissionaryViewBaseRecord()
