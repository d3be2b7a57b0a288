/*
 * Turns an image kind and ids into a file name and reads the kind back from the name's first
 * letter.
 */
package org.valnoria.ldstools.domain;

/**
 * Image type enumerated class
 */
public enum ImageType {
	UNKNOWN("unknown"),
	INDIVIDUAL("individual"),
	HOUSEHOLD("household");

	private String name;

	ImageType(String name) {
		this.name = name;
	}

	public static String getImageFilename(ImageType imageType, long imageId, long dateId) {
		// Any type other than INDIVIDUAL, UNKNOWN included, gets "h-". For example, (INDIVIDUAL,
		// 42, 0) gives "i-42", and (HOUSEHOLD, 42, 7) gives "h-42.7".
		String imageName = imageType == INDIVIDUAL ? "i-" + imageId : "h-" + imageId;
		if (dateId != 0L) {
			imageName = imageName + "." + dateId;
		}
		return imageName;
	}

	public static ImageType getImageType(String filename) {
		ImageType type = UNKNOWN;
		if (filename != null && filename.length() > 0) {
			// Any non-empty name not starting with "h" counts as INDIVIDUAL.
			type = filename.startsWith("h") ? HOUSEHOLD : INDIVIDUAL;
		}
		return type;
	}

	/**
	 * Returns the imageType name
	 */
	public String getImageTypeName() {
		return name;
	}
}
