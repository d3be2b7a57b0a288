/*
 * Concrete USER_CALLING record; its columns and row mapping come from UserCallingBaseRecord.
 */
package org.valnoria.ldstools.domain.usercalling

class UserCalling : UserCallingBaseRecord()
