/*
 * Shows a bottom sheet with two items and a cancel button. After asking for camera and storage
 * permissions, it opens either the camera or the multi-select gallery through PictureSelector.
 * Both choices end with forResult(10088), so the calling Activity gets every pick in
 * onActivityResult under that one request code. The sheet closes only from the permission
 * callbacks, whether granted or denied.
 */
package com.tellelia.trailertiger.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

public class PhotoPickDialog {
    /**
     * context must be an Activity, because both grant callbacks cast it. count caps how many
     * images the gallery allows; with count 3, further picks are masked after the third.
     */
    public static void showPickerDialog(Context context, final int count) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.addItem("拍照");
        builder.addItem("照片");
        builder.setAllowDrag(true);
        builder.setGravityCenter(true);
        builder.setAddCancelBtn(true);
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

            @Override
            public void onClick(QMUIBottomSheet bVar, View view, int i, String str) {
                // Index 0 is the first item added, the camera entry; every other index opens the
                // gallery.
                if (i == 0) {
                    PermissionRequest cameraRequest = AndPermission.with(context).runtime()
                            .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    cameraRequest.onGranted(list -> {
                        Log.e("-shy-", "--相机-- ");
                        PictureSelector.create((Activity) context).openCamera(PictureMimeType.ofImage()).imageEngine(PictureImageEngine.INSTANCE).forResult(10088);
                        bVar.dismiss();
                    });
                    // On denial the sheet is only dismissed and nothing is reported back to the
                    // caller.
                    cameraRequest.onDenied(list -> bVar.dismiss());
                    cameraRequest.start();
                } else {
                    PermissionRequest galleryRequest = AndPermission.with(context).runtime()
                            .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    galleryRequest.onGranted(list -> {
                        // The gallery is set for previews and no compression, so the caller
                        // receives the picked files as they are.
                        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage()).imageEngine(PictureImageEngine.INSTANCE).isMaxSelectEnabledMask(true).maxSelectNum(count).circleDimmedLayer(false).selectionMode(2).isPreviewImage(true).isCompress(false).forResult(10088);
                        bVar.dismiss();
                    });
                    galleryRequest.onDenied(list -> bVar.dismiss());
                    galleryRequest.start();
                }
            }
        });
        builder.build().show();
    }
}
