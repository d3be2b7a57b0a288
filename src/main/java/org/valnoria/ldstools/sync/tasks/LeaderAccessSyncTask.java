/*
 * Replaces the local leader-access table with rows read from a JSON feed. runTask opens a "sync"
 * transaction and calls syncLeaderAccess. It then ends the transaction with a flag that is true
 * only if the whole sync finished, and any exception goes to onTaskFailed instead of propagating.
 * syncLeaderAccess clears the table and loads the known position ids. It then streams role objects
 * from the URL in PrefsConfig and saves one row per allowed feature of each known position.
 */
package org.valnoria.ldstools.sync.tasks;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.MappingJsonFactory;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.valnoria.ldstools.api.dto.leaderaccess.DtoRole;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccess;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.prefs.PrefsConfig;

public class LeaderAccessSyncTask extends SyncServiceTask {

    @Inject LeaderAccessManager leaderAccessManager;
    @Inject UserCallingManager userCallingManager;
    @Inject PrefsConfig prefsConfig;

    @Override public void runTask() {
        leaderAccessManager.beginTransaction("sync");
        boolean success = false;
        try {
            syncLeaderAccess();
            success = true;
        } catch (Exception e) {
            onTaskFailed(e);
            // The return still runs the finally block, so the transaction is ended with success
            // false.
            return;
        } finally {
            leaderAccessManager.endTransaction("sync", success);
        }
    }

    private void syncLeaderAccess() throws IOException {
        // The table is emptied inside the same transaction as the saves that follow, before
        // anything is read from the network.
        leaderAccessManager.cleanTable("sync");
        Set<Long> positionSet = userCallingManager.findAllPositions("sync");

        JsonFactory f = new MappingJsonFactory();
        JsonParser jp = f.createParser(new URL(prefsConfig.getLeaderAccessUrl()));
        // advance stream to START_ARRAY first:
        jp.nextToken();

        try {
            // The loop stops at the first token that is not START_OBJECT, normally the closing
            // END_ARRAY, so an empty array saves nothing.
            while (jp.nextToken() == JsonToken.START_OBJECT) {
                DtoRole role = jp.readValueAs(DtoRole.class);

                if (role.getAllowed().length() == 0) {
                    continue;
                }

                // Example: a role with id 12 and allowed "3,8" yields rows (12, 3) and (12, 8)
                // when 12 is in positionSet, and no rows otherwise. Parts are not trimmed, so " 8"
                // makes Long.parseLong throw, and the run ends in onTaskFailed.
                String[] allowed = role.getAllowed().split(",");
                for (String featureId : allowed) {
                    Long positionId = role.getId();
                    if (positionSet.contains(positionId)) {
                        LeaderAccess leaderAccess = new LeaderAccess();
                        leaderAccess.setPositionTypeId(positionId);
                        leaderAccess.setFeatureId(Long.parseLong(featureId));
                        leaderAccessManager.save("sync", leaderAccess);
                    }
                }
            }
        } finally {
            jp.close(); // ensure resources get cleaned up timely and properly
        }
    }

    @Override public String getTaskName() {
        return "leader-access";
    }

    @Override public SyncExecutor getTaskSyncExecutor() {
        // This task reads from the network, so it reports the WEB_SERVICE executor.
        return SyncExecutor.WEB_SERVICE;
    }

    @Override public List<SyncServiceTask> getNextTasks() {
        // No follow-on tasks, and each call returns a new empty list.
        return new ArrayList<SyncServiceTask>();
    }

}
