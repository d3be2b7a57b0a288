/*
 * Concrete household record type; all columns and behavior come from HtvtHouseholdBaseRecord.
 */
package org.valnoria.ldstools.domain.htvthousehold

class HtvtHousehold : HtvtHouseholdBaseRecord()
