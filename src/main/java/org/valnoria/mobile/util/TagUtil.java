package org.valnoria.mobile.util;

/**
 * Utility class for creating Application Tags
 */
public final class TagUtil {
    public static final String COMMONS_TAG_PREFEX = "ldsc.";
    public static final int    MAX_TAG_LENGTH     = 23;

    private TagUtil() {

    }

    /**
     * Creates a tag from the provided defaultPrefix and extraInfo while ensuring the tag doesn't exceed the
     * {@link #MAX_TAG_LENGTH}
     *
     * @param defaultPrefix the default tag prefix to use
     * @param extraInfo     The information you want to log. Typically this will be a class name.
     *
     * @return The created tag which is no longer than the MAX_TAG_LENGTH (23)
     */
    public static String createTag(String defaultPrefix, String extraInfo) {
        // If extraInfo is null, string concatenation appends "null". A long prefix alone can also
        // use up the whole limit.
        String appTag = defaultPrefix + extraInfo;
        // 23 characters is the limit Android places on log tag length on older platform versions.
        if (appTag.length() > MAX_TAG_LENGTH) {
            appTag = appTag.substring(0, MAX_TAG_LENGTH);
        }
        return appTag;
    }

    /**
     * Creates a tag from the provided defaultPrefix and clazz while ensuring the tag doesn't exceed
     * the {@link #MAX_TAG_LENGTH}
     *
     * @param defaultPrefix the default tag prefix to use
     * @param clazz         The clazz of which to use the simple name for logging purposes
     *
     * @return The created tag which is no longer than the MAX_TAG_LENGTH (23)
     */
    public static String createTag(String defaultPrefix, Class clazz) {
        // Uses the simple name, so classes with the same simple name in different packages get the
        // same tag.
        return createTag(defaultPrefix, clazz.getSimpleName());
    }
}
