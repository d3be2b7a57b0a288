/*
 * Models the rows of a directory list: plain headers, plus two kinds of person rows that share an
 * adapter id, an optional image request, a name and sub-text lines. Individuals and missionaries
 * each add their own sorting and grouping fields.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

sealed interface DirectoryUiModel {

    class Header(
        val adapterId: String,
        val text: String,
    ) : DirectoryUiModel

    sealed class Person protected constructor(
        val adapterId: String,
        val imageRequestBuilder: ProfileImageRequestBuilder?,
        val name: String,
        val subText: List<String>,
    ) : DirectoryUiModel

    /**
     * The adapter id joins uuid and unit number, for example "abc - 7", so the same uuid in two
     * units yields two distinct ids.
     */
    class Individual(
        val uuid: String,
        val unitNumber: Long,
        imageRequestBuilder: ProfileImageRequestBuilder?,
        name: String,
        val sortName: String,
        val householdUuid: String,
        val familyName: String,
        val birthDay: Long?,
        val birthMonth: Long?,
        subText: List<String> = emptyList(),
    ) : Person(adapterId = "$uuid - $unitNumber", imageRequestBuilder, name, subText)

    class Missionary(
        val uuid: String,
        val missionEraUuid: String,
        imageRequestBuilder: ProfileImageRequestBuilder?,
        name: String,
        val sortName: String,
        subText: List<String> = emptyList(),
    ) : Person(adapterId = "$uuid - $missionEraUuid", imageRequestBuilder, name, subText)

}
