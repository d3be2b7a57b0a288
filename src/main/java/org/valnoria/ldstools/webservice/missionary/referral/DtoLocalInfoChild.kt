/*
 * One child entry of DtoLocalInfo, in which every field is a nullable string.
 */
package org.valnoria.ldstools.webservice.missionary.referral

class DtoLocalInfoChild {
    var wmlFullName: String? = null
    var wmlHomePhone: String? = null
    var wmlEmailAddress: String? = null
    var subType: String? = null
}
