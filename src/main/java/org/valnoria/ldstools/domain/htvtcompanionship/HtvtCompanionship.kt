package org.valnoria.ldstools.domain.htvtcompanionship

/**
 * Record class for database table HTVT_COMPANIONSHIP
 */
class HtvtCompanionship : HtvtCompanionshipBaseRecord()
