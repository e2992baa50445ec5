package com.zes.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the operations SDK's file tools (outside code, not served anywhere).
 */
public class FileTools {

    /**
     * The value of key in the asset file's "key=value" lines; null where the file or key is absent.
     */
    public static String getStrValueOfFile(Context context, String fileName, String key) {
        Properties values = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            values.load(in);
        } catch (IOException e) {
            return null;
        }
        return values.getProperty(key);
    }
}
