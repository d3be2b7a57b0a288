/*
 * Concrete district record whose fields and persistence logic all come from
 * HtvtDistrictBaseRecord.
 */
package org.valnoria.ldstools.domain.htvtdistrict

@Suppress("SpellCheckingInspection")
class HtvtDistrict : HtvtDistrictBaseRecord() {
}
