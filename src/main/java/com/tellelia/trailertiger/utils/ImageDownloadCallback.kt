/*
 * Receives a downloaded image file, turns it into a shareable URI and hands it to ImageShareHelper
 * for sharing. FileCallBack writes the response into destDir under fileName before onResponse
 * runs. onResponse then puts the URI into ImageShareHelper's shared imageUri and uriList, which
 * shareByMode reads.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import okhttp3.Call

class ImageDownloadCallback(private val context: Context?, dirPath: String, destDir: String, fileName: String) : FileCallBack(destDir, fileName) {

    override fun onError(call: Call?, e: Exception?, id: Int) {
    }

    override fun onResponse(response: File, id: Int) {
        if (context != null) {
            var backUri: Uri? = null
            // From Android N on, the file is inserted into the media store and the returned
            // content URI string is used. Older versions share the saved file directly as a file
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    if (context == null) return

                    val filePath = response.absolutePath
                    val path = ImageShareHelper.insertImageToGallery(context, filePath)

                    if (!TextUtils.isEmpty(path)) {
                        backUri = Uri.parse(path)
                    }
                } catch (e: Exception) {
                }

            } else {
                backUri = Uri.fromFile(response)
            }
            if (backUri == null) return
            ImageShareHelper.imageUri = backUri!!.toString()
            if (ImageShareHelper.uriList.size > 0)
                // The list is reset so it holds only this one URI, which makes shareByMode take
                // its single-image branch.
                ImageShareHelper.uriList.clear()
            ImageShareHelper.uriList.add(Uri.parse(ImageShareHelper.imageUri))
            if (context != null) ImageShareHelper.shareByMode(context)
        }
    }
}
