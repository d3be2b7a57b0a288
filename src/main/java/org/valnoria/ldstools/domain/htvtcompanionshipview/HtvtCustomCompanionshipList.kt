package org.valnoria.ldstools.domain.htvtcompanionshipview

import java.util.ArrayList

class HtvtCustomCompanionshipList {
   val htvtCustomCompanionshipList: MutableList<HtvtCustomCompanionship> = ArrayList()

   /**
    * Expects calls in companionship order; feeding ids A, B, A yields three groups, with A split
    * in two.
    */
   fun addTeacher(companionshipId: Long, individualId: Long, individualLdsId: Long, preferredName: String) {
      addTeacher(HtvtCustomTeacher(companionshipId, individualId, individualLdsId, preferredName))
   }

   /**
    * This list is sorted by companionship, so when we find a new companionship number,
    * we create a new HtvtCustomCompanionship and add it to the list.
    *
    * If the teacher's companionship matches the last in the list, add the teacher to the last companionship in the list.
    */
   private fun addTeacher(customTeacher: HtvtCustomTeacher) {
      // The first teacher always starts a new group, since there is no last group to compare
      // against.
      if (htvtCustomCompanionshipList.isEmpty()) {
         addNewCompanionshipToList(customTeacher)
         return
      }

      // Only the last group is checked, which is why input must arrive sorted or grouped by
      // companionshipId.
      val customCompanionship = htvtCustomCompanionshipList[htvtCustomCompanionshipList.size - 1]
      if (customTeacher.companionshipId == customCompanionship.companionshipId) {
         customCompanionship.addTeacher(customTeacher)
      } else {
         addNewCompanionshipToList(customTeacher)
      }
   }

   private fun addNewCompanionshipToList(customTeacher: HtvtCustomTeacher) {
      val customCompanionship = HtvtCustomCompanionship(customTeacher.companionshipId)
      customCompanionship.addTeacher(customTeacher)
      htvtCustomCompanionshipList.add(customCompanionship)
   }
}
