/*
 * Reports whether a person has any ministering information, which is true when at least one of the
 * four flags is set.
 */
package org.valnoria.ldstools.model.repository.ministering

internal suspend fun individualHasMinisteringInfo(
    districtCompanion: Boolean,
    ministeringCompanion: Boolean,
    ministeringInterviewFamilies: Boolean,
    ministeringInterviewSupportingLeaders: Boolean,
) = districtCompanion || ministeringCompanion || ministeringInterviewFamilies || ministeringInterviewSupportingLeaders
