/*
 * Uploads local image files as form POSTs signed with a server-issued policy. A signature is
 * requested first, and then each file is posted to the signed host under a key built from a
 * prefix, a folder segment from UploadPathUtils and a file name. Results are reported per file
 * through an UploadCallback as a string that joins a key or position with the full URL. The
 * `keyPrefix` field and the mutable `imageSign.key` carry state between loop iterations, and each
 * upload call resets the prefix first. A one-element int array counts pending uploads so the
 * response callbacks can decrement it.
 */
package com.tellelia.trailertiger.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.callback.DataCallback
import com.tellelia.trailertiger.callback.UploadCallback
import com.tellelia.trailertiger.model.ImageSign
import com.tellelia.trailertiger.model.KeyType
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BaseViewModel
import com.torverio.base.dialog.LoadingDialogHelper
import com.torverio.base.view.BaseView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.io.File
import java.util.regex.Pattern

class ImageUploader(val bView: BaseView, private val viewModel: BaseViewModel<*>) {
    /**
     * Holds the key the server returned before the loop rewrites `imageSign.key`, so each file's
     * key is built from it rather than from the previous file's key.
     */
    var keyPrefix = ""

    /**
     * The callback runs in `doOnNext` with the data asserted non-null. Any error is logged and
     * shown as a toast after the failure text.
     */
    fun requestSignature(type: String, onCall: DataCallback<ImageSign>) {
        viewModel.repository.wrapObservable(ApiServiceHolder.apiService.getSignedUrl(type))
                .doOnNext {
                    onCall.onCall(it.data()!!)
                }
                .subscribe({}, { e ->
                    Log.e("-shy-", "onError: $e")
                    bView.toast(bView.getStr(R.string.upload_pic_fail) + e)
                })
    }

    /**
     * Returns true when `s` holds at least one character in the range U+4E00 to U+9FA5.
     */
    fun containsChinese(s: String?): Boolean {
        val pattern = "[\u4e00-\u9fa5]"//中文
        val pattern1 = Pattern.compile(pattern)
        val matcher = pattern1.matcher(s)
        return matcher.find()
    }

    /**
     * Returns true if any whitespace run occurs; scanning to the end gives the same result as a
     * single find.
     */
    fun containsWhitespace(str: String): Boolean {
        val re = Pattern.compile("[\\s]+").matcher(str)
        var find = false
        while (re.find()) {
            find = true
        }
        return find
    }

    fun uploadImages(type: String, urls: List<String>, onUploadListener: UploadCallback<String>) {
        keyPrefix = ""
        // number of uploads still pending
        val uploads = intArrayOf(urls.size)
        // An empty list returns before any signature is requested or dialog is shown.
        if (uploads[0] <= 0) return
        // Maps each request id (the file's index) to its key, because the callbacks receive only
        // the id.
        val map = HashMap<Int, KeyType>()
        requestSignature(type, object : DataCallback<ImageSign> {
            override fun onCall(imageSign: ImageSign) {
                // One loading dialog covers all files and is dismissed once the pending count
                // reaches zero.
                val loadingDialogHelper = LoadingDialogHelper()
                if (bView!!.context() != null) {
                    loadingDialogHelper.showDefaultDialog(
                            bView.context()
                    )
                }
                // The key for each file is the prefix, then "android/", the folder segment, "/"
                // and the file name.
                var keyTime = "android/" + UploadPathUtils.folderName(1) + "/"

                for (i in 0 until urls.size) {
                    // Drops everything up to and including the first '/': for "/sdcard/a.jpg",
                    // indexOf gives 0, leaving "sdcard/a.jpg".
                    var fileName = urls[i].substring(urls[i].indexOf("/") + 1)
                    // Names with these characters or with whitespace are swapped for a millisecond
                    // timestamp plus the file's index and ".jpg".
                    if (containsChinese(fileName)) {
                        fileName = System.currentTimeMillis().toString() + "_" + i + ".jpg"
                    }
                    if (containsWhitespace(fileName)) {
                        fileName = System.currentTimeMillis().toString() + "_" + i + ".jpg"
                    }
                    // The first iteration captures the server's key as the prefix. Later
                    // iterations keep it, because `imageSign.key` has been overwritten by then.
                    if (TextUtils.isEmpty(keyPrefix)) keyPrefix = imageSign.key!!
                    imageSign.key = "${keyPrefix}$keyTime$fileName"
                    val request = HashMap<String, String>()
                    request["OSSAccessKeyId"] = imageSign.ossAccessKeyId!!
                    request["policy"] = imageSign.policy!!
                    request["Signature"] = imageSign.signature!!
                    request["host"] = imageSign.host!!
                    request["expire"] = imageSign.expire.toString()
                    request["success_action_status"] = imageSign.success_action_status.toString()
                    request["key"] = imageSign.key!!
                    Log.e("-shy-", "fileName=: $fileName")
                    Log.e("-shy-", "request=: " + Gson().toJson(request.filterKeys { it != "Signature" && it != "policy" }))
                    // The index `i` is set as the request id and comes back to the callbacks as
                    // `id`.
                    val requestCall = OkHttpUtils.post()
                            .url(imageSign.host)
                            .addFile("file", fileName, File(urls[i]))
                            .params(request)
                            .id(i)
                            .build()
                    map[i] = KeyType(imageSign.key!!)
                    // Both callbacks decrement the shared counter, so failed uploads also count
                    // toward closing the dialog.
                    requestCall.execute(object : StringCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    bView.toast(bView.getStr(R.string.upload_pic_fail) + e)
                                    Log.e("-shy-", "onError: $e")
                                    uploads[0]--
                                    if (uploads[0] <= 0 && bView.context() != null) {
                                        loadingDialogHelper.dismissDialog()
                                    }
                                }

                                override fun onResponse(response: String, id: Int) {
                                    // Reports "key,host/key"; for example, key k and host h give
                                    // "k,h/k".
                                    onUploadListener.onUploadSuccess(map[id]!!.key + "," + imageSign.host + "/" + map[id]!!.key)
                                    uploads[0]--
                                    if (uploads[0] <= 0 && bView.context() != null) {
                                        loadingDialogHelper.dismissDialog()
                                    }
                                }
                            })
                }
            }
        })
    }

    /**
     * Runs the same upload flow without a loading dialog. Each success reports the given position
     * instead of the key.
     */
    fun uploadImagesAt(type: String, urls: List<String>, position: Int, onUploadListener: UploadCallback<String>) {
        keyPrefix = ""
        val uploads = intArrayOf(urls.size)
        if (uploads[0] <= 0) return
        val map = HashMap<Int, KeyType>()
        requestSignature(type, object : DataCallback<ImageSign> {
            override fun onCall(imageSign: ImageSign) {
                var keyTime = "android/" + UploadPathUtils.folderName(1) + "/"

                for (i in 0 until urls.size) {
                    var fileName = urls[i].substring(urls[i].indexOf("/") + 1)
                    if (containsChinese(fileName)) {
                        fileName = System.currentTimeMillis().toString() + "_" + i + ".jpg"
                    }
                    if (containsWhitespace(fileName)) {
                        fileName = System.currentTimeMillis().toString() + "_" + i + ".jpg"
                    }
                    if (TextUtils.isEmpty(keyPrefix)) keyPrefix = imageSign.key!!
                    imageSign.key = "${keyPrefix}$keyTime$fileName"
                    val request = HashMap<String, String>()
                    request["OSSAccessKeyId"] = imageSign.ossAccessKeyId!!
                    request["policy"] = imageSign.policy!!
                    request["Signature"] = imageSign.signature!!
                    request["host"] = imageSign.host!!
                    request["expire"] = imageSign.expire.toString()
                    request["success_action_status"] = imageSign.success_action_status.toString()
                    request["key"] = imageSign.key!!
                    Log.e("-shy-", "fileName=: $fileName")
                    Log.e("-shy-", "request=: " + Gson().toJson(request.filterKeys { it != "Signature" && it != "policy" }))
                    val requestCall = OkHttpUtils.post()
                            .url(imageSign.host)
                            .addFile("file", fileName, File(urls[i]))
                            .params(request)
                            .id(i)
                            .build()
                    map[i] = KeyType(imageSign.key!!)
                    requestCall.execute(object : StringCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    bView.toast(bView.getStr(R.string.upload_pic_fail) + e)
                                    Log.e("-shy-", "onError: $e")
                                    uploads[0]--
                                }

                                override fun onResponse(response: String, id: Int) {
                                    // For example, position 2, host h and key k give "2,h/k".
                                    onUploadListener.onUploadSuccess(position.toString() + "," + imageSign.host + "/" + map[id]!!.key)
                                    uploads[0]--
                                }
                            })
                }
            }
        })
    }

}
