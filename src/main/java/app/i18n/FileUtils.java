package app.i18n;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * The avatar's files (ActivityResultRunner): the picked image is copied into the app's file, then
 * written again as a JPEG of at most {@link #MAX_SIDE} pixels a side.
 */
public final class FileUtils {
    private static final int MAX_SIDE = 1024;

    private FileUtils() {
    }

    public static void writeUriToFile(Context context, File file, Uri uri) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            ByteStreamsKt.copyTo(input, output, 8192);
        }
    }

    /** Keeps the copied file as it is when the image cannot be decoded. */
    public static void compressImage(Context context, File file, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        }
        if (bitmap == null) {
            return;
        }
        try (OutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        }
    }
}
