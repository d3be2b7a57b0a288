/*
 * Lists the two missionary genders a DtoMissionaryDetail can carry.
 */
package org.valnoria.ldstools.webservice.directory.missionary

enum class DtoMissionaryGender {
    MALE, FEMALE
}
