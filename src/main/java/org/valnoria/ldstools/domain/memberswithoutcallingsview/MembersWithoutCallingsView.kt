/*
 * Concrete record for one row of MEMBERS_WITHOUT_CALLINGS_VIEW; all its fields come from its base
 * class.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsview

class MembersWithoutCallingsView : MembersWithoutCallingsViewBaseRecord()
