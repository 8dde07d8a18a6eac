package com.norvivik.openadsdk.Tool;

import android.content.Context;

import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The user's consent to the agreement, kept as "yes" in one of the app's files, and the app's
 * other small file flags.
 */
public class Permission {
    private static final String SETTING_FILE = "hchdPermission";

    public static boolean getPermission() {
        try {
            return "yes".equals(_getFileInfo(SETTING_FILE));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void saveSettingFile(String value, Context context) {
        try (FileOutputStream out = context.openFileOutput(SETTING_FILE, Context.MODE_PRIVATE)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The text of the app's file name, or "" when there is none. */
    public static String _getFileInfo(String name) throws IOException {
        File file = new File(MainApplication.getAppContext().getFilesDir(), name);
        if (!file.exists()) {
            return "";
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static String GetChannelInfo() {
        return Constants.CHANNEL_SOURCE;
    }

    public static String GetGameidInfo() {
        return Constants.GAMEID_SOURCE;
    }
}
