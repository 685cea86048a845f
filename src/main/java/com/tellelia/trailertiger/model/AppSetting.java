/*
 * Five nullable Boolean settings that can travel through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.tellelia.trailertiger.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppSetting implements Parcelable {

    public Boolean pinGoogleIcon;
    public Boolean autoAd;
    public Boolean clipboardListener;
    public Boolean showMsg;
    public Boolean doubleClickPaste;

    public AppSetting(){

    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value, so a null Boolean is written and read back as null rather than
     * being forced to a default.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pinGoogleIcon);
        dest.writeValue(this.autoAd);
        dest.writeValue(this.clipboardListener);
        dest.writeValue(this.showMsg);
        dest.writeValue(this.doubleClickPaste);
    }

    /**
     * Reads in write order: pinGoogleIcon, autoAd, clipboardListener, showMsg, doubleClickPaste.
     * Reordering either side shifts every later value.
     */
    protected AppSetting(Parcel in) {
        this.pinGoogleIcon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.clipboardListener = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showMsg = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.doubleClickPaste = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<AppSetting> CREATOR = new Creator<AppSetting>() {
        public AppSetting createFromParcel(Parcel source) {
            return new AppSetting(source);
        }

        public AppSetting[] newArray(int size) {
            return new AppSetting[size];
        }
    };
}
