/*
 * Member flags; lowConfidenceMember starts true until deserialization overwrites it.
 */
package org.valnoria.ldstools.webservice.ldsaccount.accountinfo

class DtoMemberInfo {
    var lowConfidenceMember: Boolean = true
}
