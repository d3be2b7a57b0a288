/*
 * Account response wrapper; member info stays null unless supplied.
 */
package org.valnoria.ldstools.webservice.ldsaccount.accountinfo

class DtoAccountInfo {
    var memberInfo: DtoMemberInfo? = null
}
