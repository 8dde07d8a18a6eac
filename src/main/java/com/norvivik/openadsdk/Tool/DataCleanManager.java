/*
 * Deletes everything inside the internal and external cache directories, recursing into
 * subdirectories but keeping the two directories themselves.
 */
package com.norvivik.openadsdk.Tool;

import android.content.Context;

import java.io.File;

/** Empties the app's cache directories. */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a null directory or a plain file, which ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first, since File.delete fails on a non-empty directory.
            deleteContents(file);
            file.delete();
        }
    }
}
