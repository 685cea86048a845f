package com.tellelia.trailertiger.utils

import android.content.Context
import com.yanzhenjie.permission.a

class StoragePermissionListener(
    private val context: Context,
    private val url: String
) : a<List<String>> {

    /**
     * The granted list is not inspected; the save always starts here.
     */
    override fun a(grantPermissions: List<String>?) {
        ImageShareHelper.saveImageWithProgress(context, url)
    }

}
