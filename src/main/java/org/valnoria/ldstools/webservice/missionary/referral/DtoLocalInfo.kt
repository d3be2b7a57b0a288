/*
 * Local details on a referral. Unlike the progress DTOs, its lists default to null rather than
 * empty.
 */
package org.valnoria.ldstools.webservice.missionary.referral

class DtoLocalInfo {
    var areaNumbers: List<String>? = null
    var missionaries: List<DtoMissionary>? = null
    var children: List<DtoLocalInfoChild>? = null
    var email: String? = null
}
