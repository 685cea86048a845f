/*
 * Looks up the "_data" column for a content Uri and returns its string value, the file path the
 * provider stored.
 */
package com.tellelia.trailertiger.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * UriPath转路径工具类
 */
public class UriPathUtil {

    public static String getFilePath(Uri uri, ContentResolver contentResolver) {
        String[] strArr = {"_data"};
        Cursor query = contentResolver.query(uri, strArr, null, null, null);
        try {
            // An empty result gives null; the finally block closes the cursor on both returns.
            if (!query.moveToFirst()) {
                return null;
            }
            String string = query.getString(query.getColumnIndex(strArr[0]));
            return string;
        } finally {
            query.close();
        }
    }

}
