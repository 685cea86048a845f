/*
 * Permission callback that starts saving the image at url, with a progress dialog, once the
 * requested permissions are granted.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import com.yanzhenjie.permission.Action

class StoragePermissionListener(
    private val context: Context,
    private val url: String
) : Action<List<String>> {

    override fun onAction(grantPermissions: List<String>?) {
        ImageShareHelper.saveImageWithProgress(context, url)
    }

}
