package org.valnoria.ldstools.ux.quarterlyreport.detail

/**
 * Template entry whose fields other than name and selected are empty, zero or null; the list below
 * copies it and varies only those two fields.
 */
val individualUiModelEntry = QuarterlyReportEntryIndividualUiModel(
    "",
    0L,
    "John Cena",
    true,
    null,
    "",
    null,
    null,
    null,
)

/**
 * Seven sample people, the first four selected and the last three not, so both selection states
 * appear.
 */
val tempListOfPeople = listOf(
    individualUiModelEntry,
    individualUiModelEntry.copy(name = "Leroy Jankens"),
    individualUiModelEntry.copy(name = "Cave Johnson"),
    individualUiModelEntry.copy(name = "Fred Flintstone"),
    individualUiModelEntry.copy(name = "General Grievous", selected = false),
    individualUiModelEntry.copy(name = "Doom Guy", selected = false),
    individualUiModelEntry.copy(name = "Wallace'n Gromit", selected = false),
)
