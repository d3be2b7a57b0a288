package org.valnoria.ldstools.util;

import android.app.Application;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.dagger.Injector;

import timber.log.Timber;

@Deprecated
public class LdsImageUtil {
    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;
    public static final int DEFAULT_QUALITY = 90;

    private static final String RENDITION_DIVIDER = "\n";
    private static final String URL_DIVIDER = ",";
    private static final String SIZE_DIVIDER = "x";

    private Application application;

    public LdsImageUtil(Application application) {
        // Injection runs before the application field is assigned, so nothing injected can see the
        // application during inject.
        Injector.get().inject(this);
        this.application = application;
    }

    /**
     * {@code autoRotateImage(uri)} find the correct orientation of the bitmap
     * and return the rotated bitmap without scaling it
     *
     * @param reference
     *            {@link Uri} to rotate
     * @return rotated {@link Bitmap}
     */
    public Bitmap autoRotateImage(final Uri reference)
    {
        // Passing -1 for both sizes makes autoRotateImageApproxScale decode at full size.
        return autoRotateImageApproxScale(reference, -1, -1);
    }

    /**
     * {@code loadImage(filePath)} decode the image presumably ready for display
     *
     * @param filePath
     *            path to file containing image
     * @return an absolutely-sized bitmap
     */
    public Bitmap loadImage(File filePath) {
        return loadImage(filePath.getAbsolutePath());
    }

    /**
     * {@code loadImage(filePath)} decode the image presumably ready for display
     *
     * @param filePath
     *            path to file containing image
     * @return an absolutely-sized bitmap
     */
    public Bitmap loadImage(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * {@code loadImage(filePath, reqWidth, reqHeight)} decode the image, sampling it down to roughly
     * fit the bounds supplied
     * Warning! this may allocate lots of memory
     *
     * @param filePath
     *            path to file to decode
     * @param reqWidth
     *            maximum width to display the image
     * @param reqHeight
     *            maximum height to display the image
     * @return the decoded bitmap
     */
    public Bitmap loadImage(File filePath, int reqWidth, int reqHeight) {
        return loadImage(filePath.getAbsolutePath(), reqWidth, reqHeight);
    }

    /**
     * {@code loadImage(filePath, reqWidth, reqHeight)} decode the image, sampling it down to roughly
     * fit the bounds supplied
     * Warning! this may allocate lots of memory
     *
     * @param filePath
     *            path to file to decode
     * @param reqWidth
     *            maximum width to display the image
     * @param reqHeight
     *            maximum height to display the image
     * @return the decoded bitmap
     */
    public Bitmap loadImage(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = calculateBitmapOptions(filePath, reqWidth, reqHeight);
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * {@code decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight)} decode a resource using
     * an inSampleSize that brings it close to the requested size
     *
     * @param res
     *            resource to load
     * @param resId
     *            resource ID to load
     * @param reqWidth
     *            requested width of the image
     * @param reqHeight
     *            requested height of the image
     * @return an appropriately scaled image
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
            int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions into options and allocates no pixels. The
        // second pass uses them to pick inSampleSize.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * {@code loadImage(filePath, imageView)} decode an image, sampling it down to fit the ImageView
     * it's about to be displayed on (uses the view's measured width and height)
     *
     * @param filePath
     *            path to file containing image
     * @param imageView
     *            ImageView it's to be displayed on
     */
    public void loadImage(File filePath, ImageView imageView) {
        if (filePath == null) {
            throw new IllegalArgumentException("file cannot be null");
        }
        if (imageView == null) {
            throw new IllegalArgumentException("imageView cannot be null");
        }

        int height = imageView.getMeasuredHeight();
        int width = imageView.getMeasuredWidth();
        // A view that has not been measured yet reports 0, and dividing by a requested size of 0
        // would break sampling, so only an error is logged and nothing is displayed.
        if (height == 0 || width == 0) {
            Timber.e("ImageUtil.loadImage(File, ImageView) " +
                    "called with a ImageView with 0 width/height");
        } else {
            loadImage(filePath, imageView, width, height);
        }
    }

    /**
     * {@code loadImage(filePath, imageView, reqWidth, reqHeight)} decode the image loaded at filePath, sampled
     * to fit within the targeted bounds, and display it
     *
     * @param filePath
     *            path to file containing image
     * @param imageView
     *            ImageView to display the image on
     * @param reqWidth
     *            maximum width of the image
     * @param reqHeight
     *            maximum height of the image
     */
    public void loadImage(File filePath, ImageView imageView, int reqWidth, int reqHeight) {
        Bitmap outBitmap = loadImage(filePath.getAbsolutePath(), reqWidth, reqHeight);
        imageView.setImageBitmap(outBitmap);
    }

    /**
     * {@code saveImageToFile(bitmap, saveFile)} shorthand method to save to a File
     *
     * @param bitmap
     *            bitmap to save as a file
     * @param saveFile
     *            file to save to
     */
    public void saveImageToFile(Bitmap bitmap, File saveFile) {
        saveImageToFile(bitmap, saveFile.getAbsolutePath());
    }

    /**
     * {@code saveImageToFile(bitmap, filePath)} save an image as JPEG to the filePath specified
     * Note that this may take a long time
     *
     * @param bitmap
     *            Bitmap to be saved to disk
     * @param filePath
     *            Path of file to save bitmap to
     */
    public void saveImageToFile(Bitmap bitmap, String filePath) {
        FileOutputStream out = null;

        try {
            // The file is overwritten. On failure only a log entry is made and the caller is not
            // told.
            out = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, out);
            out.flush();
            // The finally block closes the stream a second time. A failure from that second close
            // is only logged.
            out.close();

        } catch (Exception e) {
            Timber.e(e, "saveImageToFile failure");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Timber.e(e, "Failed to close output stream");
                }
            }
        }
    }

    /**
     * {@code saveImageToFileToMediaStore(bitmap, title)} insert an image as JPEG into the external MediaStore
     * Note that this may take a long time
     *
     * @param bitmap
     *            Bitmap to be saved
     * @param title
     *            title of the new MediaStore entry
     */
    public void saveImageToFileToMediaStore(Bitmap bitmap, String title) {
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // insert may return null. Nothing is then written and only a log entry is made.
        Uri uri = application.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Timber.e("saveImageToFileToMediaStore failure");
            return;
        }

        try {
            OutputStream outStream = application.getContentResolver()
                    .openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, outStream);
            outStream.flush();
            outStream.close();
            Timber.d("done");
        } catch (FileNotFoundException e) {
            Timber.e(e, "saveImageToFileToMediaStore failure");
        } catch (IOException e) {
            Timber.e(e, "saveImageToFileToMediaStore failure");
        }
    }

    /**
     * {@code autoRotateImageApproxScale(uri, width, height)} find the correct orientation of the bitmap
     * and return a rotated bitmap, sampled down towards the requested size if one is given
     *
     * @param reference
     *            {@link Uri} to rotate
     * @param width
     *            requested width
     * @param height
     *            requested height
     * @return rotated {@link Bitmap}
     */
    public Bitmap autoRotateImageApproxScale(final Uri reference, int width, int height) {
        Bitmap outBitmap = null;
        final Matrix matrix = new Matrix();

        float rotation = rotationForImage(reference);

        // Orientation is read before decoding, and the rotation is applied in a single
        // createBitmap with filtering.
        if (rotation != 0f) {
            matrix.preRotate(rotation);
        }

        File filePath;

        // Default BitmapFactory Options
        BitmapFactory.Options bfOptions = null;

        String scheme = reference.getScheme();
        if (StringUtils.equals(scheme, "content")) {
            filePath = new File(getGalleryPath(reference));
        } else if (StringUtils.equals(scheme, "file")) {
            filePath = new File(reference.getPath());
        } else {
            throw new IllegalArgumentException("Cannot process image with a URI Scheme: ["
                    + scheme + "]");
        }

        // With either size given, sampling happens only when both sizes are positive (see
        // calculateBitmapOptions). Otherwise the image decodes at full size.
        if (width > 0 || height > 0) {
            bfOptions = calculateBitmapOptions(filePath.getAbsolutePath(), width, height);
        } else {
            bfOptions = new BitmapFactory.Options();
        }

        bfOptions.inPurgeable = true;
        bfOptions.inInputShareable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath(), bfOptions);

        if (bitmap != null) {
            // When decoding fails the result is null, and no exception is thrown.
            outBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }

        return outBitmap;
    }

    /**
     * {@code scaleImage(srcBitmap, reqWidth, reqHeight)} scale an image to fit targeted bounds
     *
     * @param srcBitmap
     *            image to scale
     * @param reqWidth
     *            maximum width of the image
     * @param reqHeight
     *            maximum height of the image
     * @return a scaled {@link Bitmap}
     */
    public Bitmap scaleImage(final Bitmap srcBitmap, int reqWidth, int reqHeight)
    {
        int picWidth = srcBitmap.getWidth();
        int picHeight = srcBitmap.getHeight();

        // Fits the image inside the box while keeping its shape. For example, 400x200 into 100x100
        // gives scale 0.25 and a 100x50 result. A scale of 0, meaning a required size of 0,
        // returns the source unchanged.
        float widthScale = reqWidth / ((float) picWidth);
        float heightScale = reqHeight / ((float) picHeight);

        float scale = Math.min(widthScale, heightScale);

        if (scale != 0) {
            return Bitmap.createScaledBitmap(
                    srcBitmap,
                    (int) (picWidth * scale),
                    (int) (picHeight * scale),
                    true);
        }

        return srcBitmap;
    }

    /**
     * {@code calculateBitmapOptions(file, reqWidth, reqHeight)} determine a sensible set of BitmapOptions for the file
     *
     * @param filePath
     *            the path of the file to be decoded
     * @param reqWidth
     *            the maximum width the image is allowed to be
     * @param reqHeight
     *            the maximum height the image is allowed to be
     * @return a set of BitmapFactory.Options suitable for use with BitmapFactory.decodeFile()
     */
    public BitmapFactory.Options calculateBitmapOptions(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // With a zero or negative bound, inSampleSize stays at its default and the options decode
        // at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        }

        options.inJustDecodeBounds = false;

        return options;
    }

    /**
     * {@code calculateInSampleSize(options, reqWidth, reqHeight)} determine the inSampleSize needed to bring
     * the image down to about the requested size
     *
     * @param options
     *            options holding the raw outWidth/outHeight of the image
     * @param reqWidth
     *            Requested/Allowed maximum target width
     * @param reqHeight
     *            Requested/Allowed maximum target height
     * @return the sample size, 1 if the image already fits
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int rawHeight = options.outHeight;
        final int rawWidth = options.outWidth;

        int inSampleSize = 1;

        // Rounds the larger ratio, so the result may still be a little over the bounds. For
        // example, 3000x2000 into 1000x1000 gives max(3, 2) = 3. Values that are not powers of two
        // may be rounded down by the decoder.
        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            inSampleSize = Math.max(Math.round((float) rawWidth / (float) reqWidth),
                    Math.round((float) rawHeight / (float) reqHeight));
        }

        return inSampleSize;
    }

    /**
     * {@code scaleAndRotateImage(imageUri, width, height)} take a Uri from which to retrieve a Bitmap, sample
     * it down towards the bounds and rotate it to face the right direction
     *
     * @param imageUri
     *            fully qualified path to the image {@link Uri}
     * @param width
     *            maximum width the image is permitted to be scaled
     * @param height
     *            maximum height the image is permitted to be scaled
     *
     * @return the scaled and rotated bitmap
     */
    public Bitmap scaleAndRotateImage(Uri imageUri, int width, int height) {
        return autoRotateImageApproxScale(imageUri, width, height);
    }

    /**
     * {@code rotationForImage(imageUri)} get the orientation of the image, from the {@link MediaStore}
     * orientation column for content URIs or from the EXIF Orientation tag for file URIs
     *
     * @param imageUri
     *            retrieve the image by URI
     *
     * @return the rotation for the Image specified by imageUri
     */
    public float rotationForImage(Uri imageUri) {
        float rotation = 0.0f;

        // For content URIs the rotation comes from the media store column. For file URIs it comes
        // from the EXIF tag. Any other scheme gives 0.
        if (StringUtils.equals(imageUri.getScheme(), "content")) {
            String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
            Cursor c = application.getContentResolver().query(imageUri, projection, null, null, null);
            // The cursor is closed only when it has a row.
            if (c.moveToFirst()) {
                rotation = c.getInt(0);
                c.close();
            }
        } else if (StringUtils.equals(imageUri.getScheme(), "file")) {
            try {
                rotation = exifOrientationToDegrees(
                        new ExifInterface(imageUri.getPath())
                                .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                        ExifInterface.ORIENTATION_NORMAL
                                )
                );

            } catch (IOException e) {
                Timber.e(e, "Error checking exif");
            }
        }

        return rotation;
    }

    /**
     * {@code getGalleryPath(BitmapUri)} retrieve the FilePath associated with a given Bitmap URI
     *
     * @param bitmapUri
     *            BitmapUri in question
     * @return filePath
     */
    public String getGalleryPath(Uri bitmapUri)
    {
        String[] projection = {
                MediaStore.Images.Media.DATA
        };
        String path;

        Cursor cursor = application.getContentResolver().query(
                bitmapUri,
                projection,
                null,
                null,
                null);

        // Throws when the provider has no data column. With an empty cursor, getString fails.
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        path = cursor.getString(column_index);

        cursor.close();

        return path;
    }

    /**
     * This can take a string containing a list of renditions, maximum dimensions, and ask for the best rendition that fits
     * between those two values
     *
     * @param renditions
     *            new-line divided list of renditions to be parsed and checked against maxHeight/maxWidth
     * @param maxHeight
     *            maximum height for any valid rendition
     * @param maxWidth
     *            maximum width for any valid rendition
     * @param smallest
     *            classify the rendition by the smallest dimension or tightest fit?
     * @return the URL of the best rendition, or null
     */
    @Deprecated
    public String getImageRenditionUrl(String renditions, int maxHeight, int maxWidth,
            boolean smallest) {
        // MIN_VALUE marks that no rendition has been taken yet. The first line made of exactly two
        // comma-separated parts is always taken.
        int bestDifference = Integer.MIN_VALUE;
        String bestRendition = null;

        if (renditions == null) {
            return null;
        }

        // The area can overflow int for very large bounds.
        int targetArea = maxHeight * maxWidth;

        String renditionPairs[] = renditions.split(RENDITION_DIVIDER);

        for (String rendition : renditionPairs) {
            String pair[] = rendition.split(URL_DIVIDER);
            if (pair.length == 2) {
                // A positive difference means the rendition is larger than the target and a
                // negative one means smaller. Lines are "WxH,url". For example, "200x100,u"
                // against 100x100 gives +10000.
                int difference = getArea(pair[0]) - targetArea;

                if (bestDifference == Integer.MIN_VALUE) {
                    // first time through always take it

                    bestRendition = pair[1];
                    bestDifference = difference;

                } else if (isBetter(smallest, difference, bestDifference)) {
                    // Once we know what we'll work with ... assess suitability

                    bestRendition = pair[1];
                    bestDifference = difference;
                }
            }
        }

        return bestRendition;
    }

    /**
     * Utility method that can determine the area of a rectangle by reading dimensions in a from X to Y
     *
     * @param dimensions
     *            assumed to be XxY
     * @return an integer indicating the area of the rectangle supplied. 0 indicates invalid input
     */
    private int getArea(String dimensions) {
        String[] dims = dimensions.split(SIZE_DIVIDER);
        int value = 0;

        if (dims.length == 2) {
            // Throws NumberFormatException for parts that are not numbers. Any string that does
            // not split into two parts gives 0.
            value = Integer.parseInt(dims[0]) * Integer.parseInt(dims[1]);
        }

        return value;
    }

    /**
     * convert the EXIF orientations to degree rotations
     *
     * @param orientation
     *            EXIF orientation value
     * @return the rotation in degrees, 0 for anything not rotated
     */
    private int exifOrientationToDegrees(int orientation) {
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }

        return 0;
    }

    /**
     * This short function works out whether the currentMatch is better than the bestMatch,
     * depending on whether the match wants to surround the target area, or be surrounded by the
     * target area
     *
     * @param surround
     *            SIGN indicating the goal of the image
     * @param currentMatch
     *            SIGN indicating size relative to target of the current candidate
     * @param bestMatch
     *            SIGN indicating size relative to target the best candidate so far
     * @return true if currentMatch is to be preferred to the bestMatch
     */
    private boolean isBetter(boolean surround, int currentMatch, int bestMatch) {
        boolean betterMatch;
        if (currentMatch == 0 || bestMatch == 0)
        {
            // An exact match (zero difference) wins and is never replaced
            betterMatch = bestMatch != 0;
        }
        else if (currentMatch == bestMatch)
        {
            // An equal difference is no improvement
            betterMatch = false;
        }
        else if (surround)
        {
            // Surround mode prefers candidates at or above the target, taking the smallest one
            // above it. Below the target, it takes the one closest to it.
            if (currentMatch > 0)
            {
                betterMatch = !(bestMatch >= 0 && currentMatch >= bestMatch);
            }
            else if (currentMatch <= bestMatch)
            {
                betterMatch = false;
            }
            else
            {
                betterMatch = true;
            }
        }
        else
        {
            // Otherwise the rule is mirrored: it prefers candidates below the target, taking the
            // largest one, and above the target it takes the smallest.
            if (currentMatch < 0)
            {
                betterMatch = !(bestMatch <= 0 && currentMatch <= bestMatch);
            }
            else if (currentMatch >= bestMatch)
            {
                betterMatch = false;
            }
            else
            {
                betterMatch = true;
            }
        }

        return betterMatch;
    }
}
