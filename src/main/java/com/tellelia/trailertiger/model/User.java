/*
 * Holds the user's profile, flags and balance as strings and ints, and keeps one copy in MMKV
 * under the key "user". save() parcels the object through writeToParcel into storage, get()
 * rebuilds it through CREATOR and the Parcel constructor, and isLogin() is only a null check on
 * get(). The int flags are read by the Boolean helpers, which count only the value 1 as true.
 */
package com.tellelia.trailertiger.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torverio.base.inter.ResponseMarker;
import com.torverio.base.navigation.MmkvStore;

public class User implements ResponseMarker, Parcelable {
    public String uid;
    public String mobile;
    public String kf_mobile;
    public String nickname;
    public String avatar;
    public String money;
    public String openid;
    public String name;
    public String delete_time;
    public int type;// 1=司机，2=货主
    public String create_time;
    public int is_info;
    public int is_pay_pwd;
    public int is_pwd;
    public String update_time;
    public String status;
    public String union_id;
    public int is_car;
    public int is_company;
    public int vip;// 是否vip
    public int msg_num;
    public int is_notice;
    public int is_voice;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order.
     * Moving or adding a field on one side only shifts every later value into the wrong field, so
     * change both sides together.
     */
    protected User(Parcel in) {
        uid = in.readString();
        name = in.readString();
        mobile = in.readString();
        kf_mobile = in.readString();
        avatar = in.readString();
        money = in.readString();
        type = in.readInt();
        status = in.readString();
        nickname = in.readString();
        openid = in.readString();
        union_id = in.readString();
        create_time = in.readString();
        update_time = in.readString();
        delete_time = in.readString();
        is_info = in.readInt();
        is_car = in.readInt();
        is_company = in.readInt();
        is_pay_pwd = in.readInt();
        is_pwd = in.readInt();
        msg_num = in.readInt();
        vip = in.readInt();
        is_notice = in.readInt();
        is_voice = in.readInt();
    }

    /**
     * Used by Parcel, and so by MMKV's decodeParcelable, to rebuild a User; newArray only
     * allocates a null-filled array.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Leaves every String null and every int 0, so a fresh User has type 0 and both isDriver and
     * isShipper return false.
     */
    public User() {
    }

    public String avatar() {
        return avatar;
    }


    /**
     * Decodes a new User from storage on each call, so edits to a returned object persist only
     * after save(); isLogin reads a null result as logged out.
     */
    public static User get() {
        return MmkvStore.getKv().decodeParcelable("user", User.class);
    }


    public static boolean isLogin() {
        return get() != null;
    }

    /**
     * Overwrites the entry under "user" with this object's parcel and returns MMKV's encode
     * result.
     */
    public boolean save() {
        return MmkvStore.getKv().encode("user", this);
    }

    /**
     * 返回是否是司机
     */
    public Boolean isDriver() {
        return this.type == 1;
    }

    public Boolean isShipper() {
        return this.type == 2;
    }

    /**
     * Like the helpers around it, returns a boxed Boolean that is true only when the flag is
     * exactly 1; 0, 2 or any other value gives false.
     */
    public Boolean isCar() {
        return this.is_car == 1;
    }

    public Boolean isCompany() {
        return this.is_company == 1;
    }

    public Boolean isInfo() {
        return this.is_info == 1;
    }

    public Boolean isPwd() {
        return this.is_pwd == 1;
    }

    public Boolean isPayPwd() {
        return this.is_pay_pwd == 1;
    }

    public Boolean isRegistWx() {
        return TextUtils.isEmpty(openid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the write order here is the contract the Parcel constructor mirrors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(kf_mobile);
        dest.writeString(avatar);
        dest.writeString(money);
        dest.writeInt(type);
        dest.writeString(status);
        dest.writeString(nickname);
        dest.writeString(openid);
        dest.writeString(union_id);
        dest.writeString(create_time);
        dest.writeString(update_time);
        dest.writeString(delete_time);
        dest.writeInt(is_info);
        dest.writeInt(is_car);
        dest.writeInt(is_company);
        dest.writeInt(is_pay_pwd);
        dest.writeInt(is_pwd);
        dest.writeInt(msg_num);
        dest.writeInt(vip);
        dest.writeInt(is_notice);
        dest.writeInt(is_voice);
    }


}
