package com.tellelia.trailertiger.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import java.net.URL

/**
 * Fetches an image and saves it to the phone's gallery; run off the main thread.
 */
object SaveLocalUtils {
    /** The image at [url], or null when it can't be fetched or read. */
    fun returnBitMap(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    fun saveBitmap(context: Context, bitmap: Bitmap?, name: String) {
        if (bitmap == null) return
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, null)
    }
}
