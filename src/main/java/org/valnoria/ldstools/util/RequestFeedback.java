/*
 * Builds a support email as an ACTION_SEND intent and opens it through an app chooser. The
 * one-argument send fills in the recipient, a subject holding the version and username, and an
 * empty body, then passes them to the four-argument send. That method appends a block of user,
 * app, device, storage and network details to the body. When a sync error file exists, it is also
 * attached.
 */
package org.valnoria.ldstools.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * Utility class for sending a support email.
 */
@Singleton
public class RequestFeedback {

    /**
     * Bytes in one mebibyte, 1024 × 1024; it is a float so that the divisions below keep their
     * fractions.
     */
    public static final float MB = 1048576F;
    /**
     * Shows total then free space with two decimals; for example, 1610612736 bytes total and
     * 536870912 free print as "1536.00M (512.00M free)".
     */
    private static final String FORMAT_STORAGE_TOTAL_AVAILABLE = "%.2fM (%.2fM free)";

    @Inject
    @ForApplication
    Context context;
    @Inject
    Prefs prefs;
    @Inject
    FileUtil fileUtil;

    @Inject
    UnitManager unitManager;
    @Inject
    UserCallingManager userCallingManager;

    public void send(Activity activity) {

        // Fill in the email subject with the app version
        String username = prefs.getUsername();
        String emailAddress = "support@helpdesk.example";
        // The feedback_subject resource must take two format arguments: the version string first
        // and then the username.
        String subject = String.format(context.getString(R.string.feedback_subject), "2.3.1 (23100)", username);
        String body = "";

        send(activity, emailAddress, subject, body);
    }

    public void send(Activity activity, String emailAddress, String subject, String body) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        String information = createInformationString();

        // With the default empty body, the email text starts with a newline followed by the
        // information block.
        String emailBody = body + "\n" + information;

        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");

        File syncErrorFile = fileUtil.getSyncErrorFile();
        // The file is attached only if it exists on disk; a null or missing file sends the email
        // without an attachment.
        if (syncErrorFile != null && syncErrorFile.exists()) {
            intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(syncErrorFile));
        }

        // Wrapping the intent in a chooser lets the user pick the mail app each time, titled by
        // the feedback_title resource.
        activity.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_title)));
    }

    private String createInformationString() {
        StringBuilder returnVal = new StringBuilder();

        returnVal.append("Device/User Information:");
        returnVal.append("\nLDSAccount username: ").append(prefs.getUsername());
        returnVal.append("\nLDSAccount ldsindividualid: ").append(prefs.getCurrentUserId());

        // Lists the user's callings as text taken from the calling manager.
        returnVal.append("\nLDSAccount ldspositions: ").append(userCallingManager.findUserCallingsText());

        // The unit text is looked up by the unit id stored in prefs for the current user.
        String userUnitText = unitManager.findLdsUserUnitsText(prefs.getCurrentUserUnitId());
        returnVal.append("\nLDSAccount ldsunits: ").append(userUnitText);


        returnVal.append("\nPackage : ").append("org.valnoria.ldstools");
        returnVal.append("\nApplication Version : ").append("2.3.1");
        returnVal.append("\nApplication Version Code : ").append(23100);
        returnVal.append("\nApplication Build Time : ").append("2014-08-07T20:27Z");
        returnVal.append("\nFilePath : ").append(context.getFilesDir().getAbsolutePath());
        returnVal.append("\nPhone Model : ").append(Build.MODEL);
        returnVal.append("\nAndroid Version : ").append(Build.VERSION.RELEASE);
        returnVal.append("\nBoard : ").append(Build.BOARD);
        returnVal.append("\nBrand : ").append(Build.BRAND);
        returnVal.append("\nDevice : ").append(Build.DEVICE);
        returnVal.append("\nModel : ").append(Build.MODEL);

        // Internal and external storage sizes are each converted from bytes to megabytes through
        // MB before formatting.
        returnVal.append("\nInternal Storage : " +
                        String.format(FORMAT_STORAGE_TOTAL_AVAILABLE, (float) org.valnoria.mobile.util.FileUtil.getTotalInternalStorageSize() / MB, (float) org.valnoria.mobile.util.FileUtil.getAvailableInternalStorageSize() / MB)
        );
        returnVal.append("\nExternal Storage : " +
                        String.format(FORMAT_STORAGE_TOTAL_AVAILABLE, (float) org.valnoria.mobile.util.FileUtil.getTotalExternalStorageSize() / MB, (float) org.valnoria.mobile.util.FileUtil.getAvailableExternalStorageSize() / MB)
        );

        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network line is left out when no connectivity service exists or there is no active
        // network, for example when offline.
        if(conn != null) {
            NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
            if(activeNetwork != null) {
                returnVal.append("\n").append(activeNetwork.toString());
            }
        }

        // A blank line separates the diagnostics from the feedback_body resource text that closes
        // the body.
        returnVal.append("\n\n");
        returnVal.append(context.getString(R.string.feedback_body));

        returnVal.append("\n");

        return returnVal.toString();
    }

}
