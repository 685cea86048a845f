/*
 * Shows a share popup for a remote image and drives two flows: downloading it for sharing to one
 * of two fixed external share screens, or saving it once permission is granted. The share flow
 * keeps state across an asynchronous round trip. startImageDownload stores the progress dialog and
 * shareMode picks the target. ImageDownloadCallback then fills imageUri and uriList and calls
 * shareByMode, which dismisses that dialog and launches the share intent. Saving goes through
 * requestStoragePermission, StoragePermissionListener and SaveImageRunnable on a background
 * thread.
 */
package com.tellelia.trailertiger.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.torverio.base.navigation.DimenUtils
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.zhy.http.okhttp.OkHttpUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import com.yanzhenjie.permission.AndPermission
import coil.Coil
import coil.request.ImageRequest

object ImageShareHelper {
    /**
     * Set by startImageDownload and dismissed by shareByMode. shareByMode assumes it is non-null,
     * so sharing must start through startImageDownload.
     */
    private var progressDialog: QMUITipDialog? = null

    /**
     * 1 selects the single-image share screen in shareByMode and 2 the timeline screen. Any other
     * value makes shareByMode only dismiss the dialog.
     */
    private var shareMode: Int = 1

    internal var imageUri: String? = null

    /**
     * Filled by ImageDownloadCallback with exactly one URI per download. In mode 2, shareByMode
     * picks SEND or SEND_MULTIPLE from its size.
     */
    internal val uriList: ArrayList<Uri> = arrayListOf()

    fun showSharePopup(context: Context, imagePreview: String, mShareBtn: View) {
        val popup = QMUIPopups.popup(context)

        val builder = QMUISkinValueBuilder.acquire()

        //create user define layout for popup window
        val linearLayout = QMUIFrameLayout(context)
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_wx_share, null)
        val imageView = view.findViewById<QMUIRadiusImageView>(R.id.img)
        val shareBtnOne = view.findViewById<ImageView>(R.id.iv_share_one)
        val shareBtnTwo = view.findViewById<ImageView>(R.id.iv_share_two)
        val saveBtn = view.findViewById<ImageView>(R.id.iv_save)
        val closeBtn = view.findViewById<ImageView>(R.id.iv_close)
        val params = imageView.layoutParams
        // The context must be an Activity, otherwise this cast throws.
        val windowManager =
            (context as Activity).windowManager
        val disPlay = windowManager.defaultDisplay
        val width = disPlay.width - DimenUtils.dpToPx(context, 60f)
        // Both sides come from the display width, so the preview is square. For example, a 1080 px
        // display with 180 px from dpToPx gives 900×900.
        val height = disPlay.width - DimenUtils.dpToPx(context, 60f)
        params.width = width
        params.height = height
        imageView.layoutParams = params

        // load the preview image into the image view
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
        request.data(imagePreview)
        request.target(imageView)
        imageLoader.enqueue(request.build())

        // Each share button sets the mode before the download starts, because the mode is only
        // read later, when the download callback calls shareByMode.
        shareBtnOne.onClick {
            setShareMode(1)
            startImageDownload(context, imagePreview)
            popup.dismiss()
        }
        shareBtnTwo.onClick {
            setShareMode(2)
            startImageDownload(context, imagePreview)
            popup.dismiss()
        }
        closeBtn.onClick {
            popup.dismiss()
        }
        saveBtn.onClick {
            requestStoragePermission(context,imagePreview)
            popup.dismiss()
        }
        builder.release()

        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)

        // -2 is WRAP_CONTENT, so the popup content spans the screen width and takes its own
        // height.
        val layoutParams = FrameLayout.LayoutParams(screenWidth, -2)
        linearLayout.addView(view, layoutParams)

        //add layout to popup window
        popup.view(linearLayout)
        popup.onDismiss(EmptyDismissListener)
        popup.arrow(false)
        popup.animStyle(3)
        popup.show(mShareBtn)
    }
    fun startImageDownload(context: Context, mImageUrl: String) {
        val builder = QMUITipDialog.Builder(context)
        builder.setIconType(1)
        builder.setTipWord("正在保存图片...")
        // Kept in the field rather than a local so shareByMode can dismiss it once the
        // asynchronous download finishes.
        progressDialog = builder.create()
        progressDialog?.show()
        downloadImageSafely(mImageUrl, context)
    }

    private fun downloadImageSafely(imageUrl: String, context: Context) {
        // Catches only exceptions thrown while building and queuing the request. Download results
        // arrive later in ImageDownloadCallback.
        try {
            downloadImage(imageUrl, 1, context)
        } catch (e: Exception) {
            Log.e("-shy-", "e=: $e")
        }
    }

    internal fun insertImageToGallery(context: Context, filePath: String): String? {
        // Starts empty, so a FileNotFoundException yields an empty string. insertImage can also
        // return null, and the caller treats both as failure.
        var imageUrl: String? = ""
        try {
            // The gallery title is "IMG" followed by the current time's string form.
            imageUrl = MediaStore.Images.Media.insertImage(
                context.contentResolver, filePath, "IMG"
                        + Calendar.getInstance().time, null
            )
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            e1.also {
                Log.e("shy", "Exception1=$it")
            }
        }
        return imageUrl
    }

    private fun downloadImage(url: String, id: Int, context: Context?) {
        var fileDir: String
        // From Android N on, the file goes into app-private storage and the callback then copies
        // it into the gallery. Older versions write under a revoeye folder on external storage and
        // share that file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileDir = context!!.filesDir.absolutePath
        } else {
            fileDir = getExternalStoragePath() + "/revoeye/"
        }
        // Files are named by current milliseconds plus trailertiger.jpg, for example
        // 12345trailertiger.jpg, so repeated downloads get distinct names.
        if (context == null) return
        // download the image, the callback shares it once it is saved
        OkHttpUtils.get().url(url).build().execute(
            ImageDownloadCallback(
                context,
                fileDir,
                fileDir,
                System.currentTimeMillis().toString() + "trailertiger.jpg"
            )
        )
    }

    internal fun shareByMode(context: Context) {
        // Called from the download callback only after imageUri and uriList are set.
        progressDialog!!.dismiss()
        if (shareMode == 1) {
            val component =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            val uri: Uri = Uri.parse(imageUri)
            val intent: Intent
            intent = Intent()
            intent.component = component
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/jpeg"
            // Mode 1 sends imageUri as a single JPEG through a chooser aimed at the explicit
            // component.
            context.startActivity(Intent.createChooser(intent, "分享"))
        }
        if (shareMode == 2) {
            val comp =
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                )
            val intent = Intent()
            intent.component = comp
            intent.type = "image/*"
            // With one URI per download, the single-item ACTION_SEND branch is taken. An empty
            // list leaves the intent without an action.
            if (uriList.size > 1) {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    uriList
                )
            } else if (uriList.size == 1) {
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uriList[0])
            }
            // The grant flags let the receiving app read the content URI produced by the media
            // store insertion.
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            intent.putExtra("Kdescription", "分享")
            intent.putExtra(Intent.EXTRA_TEXT, "分享")
            context.startActivity(intent)
        }
    }

    /**
     * Returns the external storage root as a string when the medium is mounted.
     */
    fun getExternalStoragePath(): String? {
        val sdDir: File? =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStorageDirectory()
            } else {
                null
            }
        return sdDir.toString()
    }

    @SuppressLint("WrongConstant")
    fun requestStoragePermission(context: Context, mImageUrl: String) {
        // Saving starts only after these runtime permissions are granted, when the grant listener
        // runs saveImageWithProgress.
        val permissionRequest = AndPermission.with(context).runtime()
            .permission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
        permissionRequest.onGranted(StoragePermissionListener(context, mImageUrl))
        permissionRequest.start()
    }

    fun setShareMode(firendZone: Int) {
        shareMode = firendZone
    }
    fun saveImageWithProgress(context: Context, mImageUrl: String) {
        val builder = QMUITipDialog.Builder(context)
        builder.setIconType(1)
        builder.setTipWord("正在保存图片...")
        // This local dialog is separate from the progressDialog field, so a save does not touch a
        // pending share. SaveImageRunnable dismisses it on the UI thread.
        val progressDialog = builder.create()
        // The image is fetched and written on a new thread so the network work stays off the main
        // thread.
        val thread = Thread(SaveImageRunnable(mImageUrl, context, progressDialog))
        thread.start()
    }
}
