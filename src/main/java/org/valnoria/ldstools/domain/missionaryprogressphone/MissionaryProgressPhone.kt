package org.valnoria.ldstools.domain.missionaryprogressphone

/**
 * MissionaryProgressPhone contains the MISSIONARY_PROGRESS_PHONE data object for Phone Numbers that can be contacted at.
 */
class MissionaryProgressPhone : MissionaryProgressPhoneBaseRecord()
