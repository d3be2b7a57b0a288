package org.valnoria.ldstools.domain.htvtperson

/**
 * Concrete record type; all columns and binding logic live in HtvtPersonBaseRecord.
 */
class HtvtPerson : HtvtPersonBaseRecord() // class to model data or business objects
