package com.tellelia.trailertiger.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.b;

public class PhotoPickDialog {
    /**
     * context must be an Activity, since both picker paths cast it. Item 0 opens the camera and
     * any other item the gallery; count limits only the gallery selection.
     */
    public static void showPickerDialog(Context context, final int count) {
        b.e_2 builder = new b.e_2(context);
        builder.n("拍照");
        builder.n("照片");
        builder.j(true);
        builder.o(true);
        builder.i(true);
        builder.q(new b.e_2.c() {

            @Override
            public void a(b bVar, View view, int i, String str) {
                if (i == 0) {
                    // Both branches request the same three permissions. On denial the sheet is
                    // only dismissed.
                    com.yanzhenjie.permission.k.f_2 cameraRequest = com.yanzhenjie.permission.b.d(context).a()
                            .a("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    cameraRequest.c(list -> {
                        Log.e("-shy-", "--相机-- ");
                        // Camera and gallery share request code 10088, so their results arrive
                        // under the same code.
                        PictureSelector.create((Activity) context).openCamera(PictureMimeType.ofImage()).imageEngine(PictureImageEngine.INSTANCE).forResult(10088);
                        bVar.dismiss();
                    });
                    cameraRequest.d(list -> bVar.dismiss());
                    cameraRequest.start();
                } else {
                    com.yanzhenjie.permission.k.f_2 galleryRequest = com.yanzhenjie.permission.b.d(context).a()
                            .a("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    galleryRequest.c(list -> {
                        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage()).imageEngine(PictureImageEngine.INSTANCE).isMaxSelectEnabledMask(true).maxSelectNum(count).circleDimmedLayer(false).selectionMode(2).isPreviewImage(true).isCompress(false).forResult(10088);
                        bVar.dismiss();
                    });
                    galleryRequest.d(list -> bVar.dismiss());
                    galleryRequest.start();
                }
            }
        });
        builder.a().show();
    }
}
