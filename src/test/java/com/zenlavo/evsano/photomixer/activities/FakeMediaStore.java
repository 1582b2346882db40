/*
 * Serves media store requests from a static list of files under external storage, so the screens
 * can insert, find, open and delete pictures in tests. A row's id is its list position plus one:
 * insert appends a file built from the relative path and display name, query matches a full path
 * given as the first selection argument, and openFile opens the row's file, creating it if needed.
 * Delete blanks the slot instead of removing it, so the other ids keep pointing at the same files.
 * The list and the denyWrite switch are static, so install() must run before each test.
 */
package com.zenlavo.evsano.photomixer.activities;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The media provider as the screens use it: rows are files under the external storage. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Slot i holds the file for id i + 1; null marks a deleted row.
     */
    public static final ArrayList<File> rows = new ArrayList<>();
    /**
     * When set, every openFile call throws SecurityException.
     */
    public static boolean denyWrite;

    public static void install() {
        rows.clear();
        denyWrite = false;
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A w x h picture file, in the media store when indexed. */
    public static File picture(File file, int w, int h, boolean indexed) throws Exception {
        // Writes a w x h single-colour PNG, creating parent folders; only indexed files get a row
        // and so an id.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (indexed) rows.add(file);
        return file;
    }

    private static File row(Uri uri) {
        // Id n is slot n - 1; an id past the list throws, and a deleted row returns null.
        return rows.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The file is external storage, then RELATIVE_PATH, then DISPLAY_NAME; with two rows
        // already, the new row gets id 3.
        rows.add(new File(Environment.getExternalStorageDirectory(),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        for (int i = 0; i < rows.size(); i++) {
            // Only args[0] is read, as a full path; deleted rows are skipped and each match adds
            // its id.
            if (rows.get(i) != null && rows.get(i).getPath().equals(args[0])) cursor.addRow(new Object[]{i + 1});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        if (denyWrite) throw new SecurityException("no write access");
        try {
            // MODE_CREATE lets a freshly inserted row, whose file does not exist yet, be opened
            // for writing.
            return ParcelFileDescriptor.open(row(uri), ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        File file = row(uri);
        // Set to null, not removed, so the ids of later rows stay valid.
        rows.set((int) ContentUris.parseId(uri) - 1, null);
        return file.delete() ? 1 : 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Any method name gets the same answer: an immutable PendingIntent under "result".
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
