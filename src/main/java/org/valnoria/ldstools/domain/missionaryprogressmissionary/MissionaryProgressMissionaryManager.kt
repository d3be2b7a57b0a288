package org.valnoria.ldstools.domain.missionaryprogressmissionary

import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manager for MISSIONARY_PROGRESS_MISSIONARY with no queries beyond the base manager.
 */
class MissionaryProgressMissionaryManager(databaseManager: DatabaseManager) : MissionaryProgressMissionaryBaseManager(databaseManager)
