/*
 * Concrete NEW_MEMBER record type; it adds nothing to its generated base record.
 */
package org.valnoria.ldstools.domain.newmember

class NewMember : NewMemberBaseRecord()
