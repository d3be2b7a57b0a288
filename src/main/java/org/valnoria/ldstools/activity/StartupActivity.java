/*
 * Runs at app launch. It injects its dependencies and starts the startup performance log. It then
 * does one of three things: stops with a free-space error dialog, finishes at once because a sync
 * is already running, or hands off to StartupTask through AsyncUtil. The free-space check comes
 * before the dev flag is reset, so a launch that fails the check leaves the stored dev flag as it
 * was.
 */
package org.valnoria.ldstools.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;
import javax.inject.Named;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.task.StartupTask;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.mobile.util.AsyncUtil;

public class StartupActivity extends Activity {

   public static final String TAG = LDSTools.createTag(StartupActivity.class);

   @Inject
   SyncUtil syncUtil;
   @Inject
   StartupTask startupTask;
   @Inject
   Prefs prefs;
   @Inject
   FileUtil fileUtil;
   @Inject @Named("startup")
   PerformanceLog pLog;

   @Inject
   AsyncUtil<Void> asyncUtilVoid;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LDSTools.injectActivity(this);
      // The log is reset before the launch marker is started, so this launch's timing begins here.
      pLog.reset();
      pLog.startMarker("launch");
      Log.i(TAG, "=========== STARTING LDS TOOLS ===========");
      setContentView(R.layout.startup);

      // Crash reporting is started only outside development mode.
      if (!LDSTools.isDevelopmentMode()) {
         Crashlytics.start(this);
      }

      // check free space
      if (!fileUtil.hasFreeSpace()) {
         showNoSpaceError();
         // Returning here skips the dev reset and the startup tasks; the dialog's OK button then
         // finishes the activity.
         return;
      }

      // reset the dev flag
      prefs.saveDev(false);

      if (syncUtil.isSyncActive()) {
         // don't do anything since a sync is active
         finish();
      }
      else {
         // start the startup tasks
         asyncUtilVoid.executeAsync(startupTask.init(this), (Void)null, (Void)null);
      }
   }

   private void showNoSpaceError() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The message shows the current free space next to the minimum from Prefs, both turned into
      // megabyte strings by FileUtil.
      long availableSpace = fileUtil.getAvailableFreeSpace();
      long freeSpace = prefs.getMinFreeSpace();
      String message = getString(R.string.error_free_space_message, FileUtil.formatLongBytesToMbString(availableSpace),
                                 FileUtil.formatLongBytesToMbString(freeSpace));
      builder.setMessage(message);
      builder.setTitle(R.string.error_free_space_title);
      // Not cancelable, so OK is the only way out, and it always finishes the activity.
      builder.setCancelable(false);
      builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            StartupActivity.this.finish();
         }
      });
      builder.show();
   }
}
