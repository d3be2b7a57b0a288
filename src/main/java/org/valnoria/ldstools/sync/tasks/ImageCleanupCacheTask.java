/*
 * Deletes cached image files that no longer match a known photo name. For each file it keeps, it
 * writes the timestamp taken from the file name back into the matching individual or household
 * record. runTask lists the images directory inside a database transaction on databaseName, which
 * createTask must set first. The task runs on the DATABASE_WRITER executor and schedules no
 * follow-up tasks.
 */
package org.valnoria.ldstools.sync.tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.types.ImageType;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PhotoUtil;

import timber.log.Timber;

public class ImageCleanupCacheTask extends SyncServiceTask {

	@Inject
	PhotoUtil photoUtil;
	@Inject
	FileUtil fileUtil;
	@Inject
	IndividualManager individualManager;
	@Inject
	HouseholdManager householdManager;

	private String databaseName;

	/**
	 * Returns this so creation and setup can be chained; if it is skipped, databaseName stays null
	 * when runTask uses it.
	 */
	public ImageCleanupCacheTask createTask(SyncServiceTaskManager syncTaskManager, String databaseName) {
		super.createTask(syncTaskManager);
		this.databaseName = databaseName;
		return this;
	}

	@Override
	public void runTask() {
		try {
			int imagesDeleted = 0;
			int imagesPreserved = 0;
			final File imagesDir = fileUtil.getImagesDir();

			// Get a list of images that are still used
			Set<String> knownFileNames = photoUtil.getValidCachedPhotosNames();

			individualManager.beginTransaction(databaseName);

			// Load image file list
			final File[] files = imagesDir.listFiles();
			// listFiles returns null when the directory is missing or cannot be read, and that
			// case is logged as nothing deleted.
			if (files != null) {
				Timber.d("Image Count: " + files.length);
				for (File file : files) {
					String fileName = file.getName();
					int index = fileName.indexOf('.');
					if (index == -1) {
						if (file.delete()) imagesDeleted++;
					} else if (!knownFileNames.contains(fileName.substring(0, index))) {
						if (file.delete()) imagesDeleted++;
					} else {

						// Update timestamp in database
						updateTimestamp(fileName);

						imagesPreserved++;
					}
				}
				Timber.d("Images Deleted: [" + imagesDeleted + "]  Preserved: [" + imagesPreserved + "]");
			} else {
				Timber.d("Images Deleted: 0  Preserved: 0");
			}

		} catch (Exception e) {
			onTaskFailed(e);
		} finally {
			// Runs on both success and failure, always passing true.
			individualManager.endTransaction(true, databaseName);
		}
	}

	private void updateTimestamp(String fileName) {
		ImageType mode = ImageType.getImageType(fileName);
		// For "p-42.1500", lid is 42 and timestamp is 1500; a part that is not numeric throws
		// NumberFormatException, which ends the loop and reaches onTaskFailed.
		long lid = Long
				.parseLong(fileName.substring(fileName.indexOf('-') + 1, fileName.indexOf('.')));
		int timestamp = Integer.parseInt(fileName.substring(fileName.indexOf('.') + 1));
		if (mode == ImageType.INDIVIDUAL) {

			// Update individual
			individualManager.updateImageSubmittedDateId(databaseName, lid, timestamp);

		} else {

			// Find individual ID
			long id = individualManager.findIdByLdsIndividualId(databaseName, lid);
			// A result of 0 or less is treated as no matching individual, so the household update
			// is skipped.
			if (id > 0) {

				// Update household
				householdManager.updateSubmitted(databaseName, id, timestamp);

			}
		}
	}

	@Override
	public SyncExecutor getTaskSyncExecutor() {
		return SyncExecutor.DATABASE_WRITER;
	}

	@Override
	public List<SyncServiceTask> getNextTasks() {
		return new ArrayList<>();
	}

	@Override
	public String getTaskName() {
		return "image-cache-cleanup";
	}

}
