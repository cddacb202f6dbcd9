// Stand-in for the phone's photo library: the MediaStore provider ("media") a picture picker
// queries, listing the picture files put in the gallery, newest first, with their columns; a
// picture the app saves (insert, then writing through its uri) becomes a file under target/.
package stubs.start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Photos extends ContentProvider {
    static final List<File> FILES = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Pages come as "limit N offset M" (a query argument, or the end of the sort order); a picture's uri answers for it. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        String limit = args == null ? null : args.getString("android:query-arg-sql-limit");
        return rows(uri, projection, limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return rows(uri, projection, sortOrder);
    }

    private static Cursor rows(Uri uri, String[] projection, String paging) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Matcher offset = Pattern.compile("offset (\\d+)").matcher(paging == null ? "" : paging);
        String picture = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? uri.getLastPathSegment() : null;
        for (int i = offset.find() ? Integer.parseInt(offset.group(1)) : 0; i < FILES.size(); i++) {
            File file = FILES.get(FILES.size() - 1 - i);
            if (picture != null && Integer.parseInt(picture) != FILES.indexOf(file) + 1) {
                continue;
            }
            BufferedImage size;
            try {
                size = ImageIO.read(file);
            } catch (IOException e) {
                size = null;
            }
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = column(projection[c], file, FILES.indexOf(file) + 1, size);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, File file, long id, BufferedImage size) {
        switch (name) {
            case "_id":
                return id;
            case "_data":
                return file.getPath();
            case "_display_name":
                return file.getName();
            case "mime_type":
                return "image/" + file.getName().replaceAll(".*\\.", "").toLowerCase().replace("jpg", "jpeg");
            case "width":
                return size == null ? 0 : size.getWidth();
            case "height":
                return size == null ? 0 : size.getHeight();
            case "_size":
                return file.length();
            case "bucket_id":
                return 1L;
            case "bucket_display_name":
                return "Camera";
            case "datetaken":
                return file.lastModified();
            case "date_added":
            case "date_modified":
                return file.lastModified() / 1000;
            case "media_type":
                return 1;
            default:
                return 0;
        }
    }

    /** A picture's content (content://media/.../<id>), read, or written by the app that saved it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > FILES.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(FILES.get(id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A new picture (its display name, and its relative path as from Android 10 on): an empty file to write through its uri. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString("relative_path");
        File file = new File("target/" + (folder == null ? "Pictures" : folder), values.getAsString("_display_name")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        FILES.add(file);
        return ContentUris.withAppendedId(uri, FILES.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
