package org.valnoria.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.valnoria.mobile.log.CommonsLogger;

public final class SubmitBugReportUtil {
    /**
     * Tag is truncated to 23 characters: "ldsc.SubmitBugReportUtil" is 24, so it becomes
     * "ldsc.SubmitBugReportUti".
     */
    private static final String TAG = TagUtil.createTag(TagUtil.COMMONS_TAG_PREFEX, SubmitBugReportUtil.class);

    public static final String BUG_REPORT_FILENAME      = "bug_report.txt";
    public static final String BUG_REPORT_FULL_FILENAME = "bug_report_full.txt";

    /**
     * A logcat line is kept only if it splits into more than this many fields (at least 7). With
     * "-v threadtime" the fields are date, time, PID, TID, level, tag and then the message, so the
     * message must have at least one word.
     */
    public static final int  PART_MIN_LEN = 6;
    /**
     * Index of the tag field in a "-v threadtime" line. Index 2 is the PID, which filterLinesByPID
     * reads directly.
     */
    public static final int  PART_APP_TAG = 5;
    /**
     * Divides byte counts into megabytes, e.g. 2147483648 bytes / 1048576 = 2048.00M.
     */
    public static final float MB           = 1024.0f * 1024.0f;

    private static final String FORMAT_STORAGE_TOTAL_AVAILABLE = "%.2fM (%.2fM free)";

    private SubmitBugReportUtil() {
    }

    /**
     * Gets the information about the device used to fill in the report
     *
     * @return information about the device
     */
    private static String createInformationString(Context context, String userInfo, String buildNumber) {
        StringBuilder returnVal = new StringBuilder();

        returnVal.append("\nLDSAccount username: ").append(userInfo);

        // PackageInfo field
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            returnVal.append("\nPackage : ").append(pi.packageName);
            returnVal.append("\nApplication Version : ").append(pi.versionName);
            returnVal.append("\nApplication Version Code : ").append(pi.versionCode);
            returnVal.append("\nApplication Build Number : ").append(buildNumber);
        } catch (final PackageManager.NameNotFoundException e) {
            CommonsLogger.e(TAG, "Cannot find Package Info for package name: " + context.getPackageName(), e);
        }

        // App files path
        returnVal.append("\nFilePath : ").append(context.getFilesDir().getAbsolutePath());

        // Device model
        returnVal.append("\nPhone Model : ").append(android.os.Build.MODEL);
        // Android version
        returnVal.append("\nAndroid Version : ").append(android.os.Build.VERSION.RELEASE);
        // Board
        returnVal.append("\nBoard : ").append(android.os.Build.BOARD);
        // Brand
        returnVal.append("\nBrand : ").append(android.os.Build.BRAND);
        // Device
        returnVal.append("\nDevice : ").append(android.os.Build.DEVICE);
        // Build Display
        returnVal.append("\nDisplay : ").append(android.os.Build.DISPLAY);
        // Finger Print
        returnVal.append("\nFinger Print : ").append(android.os.Build.FINGERPRINT);
        // Host
        returnVal.append("\nHost : ").append(android.os.Build.HOST);
        // Build ID/Number
        returnVal.append("\nID : ").append(android.os.Build.ID);
        // Android Model
        returnVal.append("\nModel : ").append(android.os.Build.MODEL);
        // Product
        returnVal.append("\nProduct : ").append(android.os.Build.PRODUCT);
        // Tags
        returnVal.append("\nTags : ").append(android.os.Build.TAGS);
        // Time
        returnVal.append("\nTime : ").append(android.os.Build.TIME);
        // Build Type
        returnVal.append("\nType : ").append(android.os.Build.TYPE);
        // User
        returnVal.append("\nUser : ").append(android.os.Build.USER);

        // Both values are divided by MB before formatting, so "%.2fM" prints megabytes with two
        // decimals.
        returnVal.append("\n\tInternal Storage : ").append(
            String.format(FORMAT_STORAGE_TOTAL_AVAILABLE, FileUtil.getTotalInternalStorageSize() / MB,
                FileUtil.getAvailableInternalStorageSize() / MB));
        returnVal.append("\n\tExternal Storage : ").append(
            String.format(FORMAT_STORAGE_TOTAL_AVAILABLE, FileUtil.getTotalExternalStorageSize() / MB,
                FileUtil.getAvailableExternalStorageSize() / MB));

        // There may be no connectivity service or no active network. In either case the network
        // line is left out.
        ConnectivityManager conn = (ConnectivityManager)context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            if (networkInfo != null) {
                returnVal.append("\n").append(networkInfo.toString());
            }
        }
        return returnVal.toString();
    }

    /**
     * Creates a default email report to be sent to the given email address via a chooser of email clients.
     *
     * @param context         Context to be used to create device information
     * @param appTagPrefix    The prefix used for application logs
     * @param versionNumber   The build number of the app
     * @param userInfo        The account username to include in the report
     * @param emailAddress    The email address to send the report to
     * @param emailAcitonText The text to display on the action chooser
     * @param emailSubject    The subject of the email
     * @param emailBody       The body of the email
     */
    public static void sendAttachmentBugReport(Context context, String appTagPrefix, String versionNumber,
        String userInfo, String emailAddress, String emailAcitonText,
        String emailSubject, String emailBody) {

        // The logcat file is captured before the device information is built. Its size is reported
        // in the body, and the file is attached as a content Uri of the app's FileProvider, which
        // the mail app is granted to read.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The returned file may be empty or missing if capture or filtering failed.
        // logFile.length() is then 0.
        File logFile = createLogCatAttachment(context, appTagPrefix);
        String emailText = emailBody + "\n" + createInformationString(context, userInfo, versionNumber);

        // This is appended directly after the information string, which does not end with a
        // newline.
        emailText += "Logcat size: " + logFile.length() + "\n";

        // Add extras to Intent
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", logFile));
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT, emailText);

        // set MIME type for Intent
        sendIntent.setType("message/rfc822");

        // Create Chooser and start Activity
        context.startActivity(Intent.createChooser(sendIntent, emailAcitonText));
    }

    /**
     * Creates a log file which is the logcat filtered by the PIDs of the app's tags
     *
     * @param context      the activity context to use when creating the temp file
     * @param appTagPrefix The prefix used for application logs
     *
     * @return The log file
     */
    private static File createLogCatAttachment(Context context, String appTagPrefix) {
        // getBugReportFile deletes any existing file, so both outputs start fresh on every report.
        File unFilteredLogFile = getBugReportFile(context, true);
        File filteredLogFile = getBugReportFile(context, false);
        Process p;

        try {
            // "-d" makes logcat dump the current buffer and exit. "threadtime" gives the field
            // layout that PART_MIN_LEN and PART_APP_TAG rely on.
            final String cmd = "logcat -d -b main -v threadtime -f " + unFilteredLogFile.getAbsolutePath();
            p = Runtime.getRuntime().exec(cmd);
            // Waiting here ensures logcat has finished writing the file before it is read and
            // filtered.
            p.waitFor();
            if (filterLinesByPID(appTagPrefix, unFilteredLogFile, filteredLogFile)) {
                CommonsLogger.d(TAG, "Logcat exited: " + p.exitValue() + ", File exists: " +
                                     filteredLogFile.exists() + ", size = " + filteredLogFile.length());
                // The unfiltered dump is deleted only after filtering succeeds. On failure it
                // stays on disk and is replaced on the next call.
                if (!unFilteredLogFile.delete()) {
                    CommonsLogger.e(TAG, "Failed to delete Unfiltered Log file");
                }
            }
        } catch (InterruptedException | IOException e) {
            CommonsLogger.e(TAG, "Unable to attach logcat");
        }
        return filteredLogFile;
    }

    /**
     * Filter the log lines by PID and store it to a new file.
     *
     * @param appTagPrefix The specific tags to filter by in addition to the PIDs of those tags (prefix only)
     * @param inputFile    The input file to handle the lines on.
     * @param outputFile   The output file to put the filtered lines to
     */
    private static boolean filterLinesByPID(String appTagPrefix, File inputFile, File outputFile) {
        // Returns true only if the whole input was read and written without an exception. On
        // failure the partial output file is deleted.
        boolean filterSuccessful = false;
        long startTime = System.currentTimeMillis();
        BufferedReader inputFileStream = null;
        BufferedWriter outputFileStream = null;
        try {
            inputFileStream = new BufferedReader(new FileReader(inputFile));
            outputFileStream = new BufferedWriter(new FileWriter(outputFile));
            List<String> pidsList = new ArrayList<>();
            String mypid = String.valueOf(android.os.Process.myPid());
            boolean filter;
            // Add my PID to the list
            pidsList.add(mypid);

            // Read each line of the input file
            String currentLine;
            while ((currentLine = inputFileStream.readLine()) != null) {
                // Trimming first stops leading spaces from creating an empty first field, which
                // would shift the PID and tag indexes.
                String trimmedLine = currentLine.trim();
                String[] lineSplit = trimmedLine.split(" +");
                if (lineSplit.length > PART_MIN_LEN) {
                    String currentPID = lineSplit[2];
                    filter = true;
                    // A PID is added the first time one of its lines carries the app or commons
                    // tag prefix, as a substring of the tag field. Earlier lines from that PID
                    // have already been dropped, so only later lines are kept.
                    if ((lineSplit[PART_APP_TAG].contains(appTagPrefix) || lineSplit[PART_APP_TAG].contains(TagUtil.COMMONS_TAG_PREFEX))
                        && currentPID.length() > 0 && !pidsList.contains(currentPID)) {
                        // Add the PID to the list
                        pidsList.add(currentPID);
                    }
                    for (String pid : pidsList) {
                        if (currentPID.equals(pid)) {
                            filter = false;
                        }
                    }

                    // Filter entries that don't belong to a process that logged with one of the app's tags
                    if (filter) {
                        continue;
                    }

                    outputFileStream.write(currentLine + "\n");
                }
            }
            filterSuccessful = true;
        } catch (Exception ex) {
            // Removes the partial output so a half-filtered file is not attached.
            if (!outputFile.delete()) {
                CommonsLogger.e(TAG, "Failed to delete temp file", ex);
            }
            filterSuccessful = false;
            CommonsLogger.e(TAG, "filterLinesByPID Failed", ex);
        } finally {
            // The reader and writer are closed separately, so a failure closing one still lets the
            // other close.
            try {
                if (inputFileStream != null) {
                    inputFileStream.close();
                }
            } catch (Exception e) {
                CommonsLogger.e(TAG, "failed to close reader", e);
            }
            try {
                if (outputFileStream != null) {
                    outputFileStream.close();
                }
            } catch (Exception e) {
                CommonsLogger.e(TAG, "failed to close writer", e);
            }
        }
        CommonsLogger.d(TAG, "FilterLinesByPID Elapsed Time: " + (System.currentTimeMillis() - startTime));
        return filterSuccessful;
    }

    /**
     * Gets bug report file based on whether you want the full logs or the filtered logs
     *
     * @param context     the activity context to use when creating the internal files
     * @param getFullFile true if you want the complete logcat file or false if it is filtered
     *
     * @return The bug report file
     */
    public static File getBugReportFile(Context context, boolean getFullFile) {
        // Calling this has a side effect: any existing file with this name is deleted. The
        // returned File therefore does not exist until something writes it.
        String filePath = BUG_REPORT_FILENAME;
        if (getFullFile) {
            filePath = BUG_REPORT_FULL_FILENAME;
        }
        File file = FileUtil.getFile(context, filePath);
        if (file.exists()) {
            // If the delete fails, the stale file is returned anyway and is overwritten by the
            // next writer.
            if (!file.delete()) {
                CommonsLogger.e(TAG, "Failed to delete existing log file: " + file.getAbsolutePath());
            }
        }
        return file;
    }
}
