/*
 * Groups the teachers of one companionship. customTeacherList exposes the backing list as a
 * read-only List, and addTeacher does not check the teacher's companionshipId.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

import java.util.ArrayList

class HtvtCustomCompanionship(val companionshipId: Long) {
   private val htvtCustomTeacherList = ArrayList<HtvtCustomTeacher>()

   val customTeacherList: List<HtvtCustomTeacher>
      get() = htvtCustomTeacherList

   fun addTeacher(customTeacher: HtvtCustomTeacher) {
      htvtCustomTeacherList.add(customTeacher)
   }
}
