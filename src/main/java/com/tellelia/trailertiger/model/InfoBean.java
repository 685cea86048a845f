/*
 * Holds one record of twenty-two strings and one int status. The values are passed in all at once
 * through a positional constructor and can then be read or replaced field by field. Both the
 * constructor and the setters reject a null String through Intrinsics.checkNotNullParameter. The
 * fields are private and written only on those paths, so every String getter returns non-null. The
 * status int is never checked. The class keeps Object's equals and hashCode, so two instances
 * holding the same values still count as different objects in comparisons and hash lookups.
 */
package com.tellelia.trailertiger.model;

import kotlin.jvm.internal.Intrinsics;

public final class InfoBean {
    /**
     * info_id can be replaced through setInfo_id at any time; nothing keeps it fixed after
     * construction.
     */
    private String info_id;
    /**
     * 客户编号
     **/
    private String uid;
    private String name;
    /**
     * idcard and the fields after it are stored exactly as given. No length, format or consistency
     * check applies, and an empty string passes.
     */
    private String idcard;
    private String idcard_z;
    private String idcard_f;
    private String driver_z;
    private String driver_f;
    /**
     * Plain int with no range: any value, negative ones included, can be stored, and nothing here
     * gives any value a meaning.
     */
    private int status;
    /**
     * Since null is refused, a caller with no value for reason, or for any other String field,
     * must pass some non-null string instead.
     */
    private String reason;
    private String car_id;
    private String car_img;
    private String driving_z;
    private String driving_f;
    /**
     * car_type is a String, so no set of allowed values is enforced here.
     */
    private String car_type;
    /**
     * baoxian1 and baoxian2 are independent; nothing requires either one or ties one to the other.
     */
    private String baoxian1;
    private String baoxian2;

    /**
     * Timestamps stay as text; nothing parses them or checks that update or delete time comes
     * after create time.
     */
    private String create_time;
    private String update_time;
    private String delete_time;
    /**
     * bank, kbank and number are separate strings with no cross-check between them.
     */
    private String bank;
    private String kbank;
    private String number;

    /**
     * Takes twenty-three positional arguments, twenty-two of them String. Two String arguments
     * passed in swapped order still compile and pass every check, so call sites must follow this
     * exact order.
     */
    public InfoBean(String info_id, String uid, String name, String idcard, String idcard_z, String idcard_f, String driver_z, String driver_f, int status, String reason, String car_id, String car_img, String driving_z, String driving_f, String car_type, String baoxian1, String baoxian2, String create_time, String update_time, String delete_time, String bank, String kbank, String number) {
        // Every String argument is passed to Intrinsics.checkNotNullParameter under its own parameter name before any field
        // is assigned; status is not passed.
        Intrinsics.checkNotNullParameter(info_id, "info_id");
        // When several arguments are null, the first one in parameter order is the one reported.
        // For example, a null uid and a null bank give an error naming uid.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(idcard, "idcard");
        Intrinsics.checkNotNullParameter(idcard_z, "idcard_z");
        Intrinsics.checkNotNullParameter(idcard_f, "idcard_f");
        Intrinsics.checkNotNullParameter(driver_z, "driver_z");
        Intrinsics.checkNotNullParameter(driver_f, "driver_f");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(car_id, "car_id");
        Intrinsics.checkNotNullParameter(car_img, "car_img");
        Intrinsics.checkNotNullParameter(driving_z, "driving_z");
        Intrinsics.checkNotNullParameter(driving_f, "driving_f");
        Intrinsics.checkNotNullParameter(car_type, "car_type");
        Intrinsics.checkNotNullParameter(baoxian1, "baoxian1");
        Intrinsics.checkNotNullParameter(baoxian2, "baoxian2");
        Intrinsics.checkNotNullParameter(create_time, "create_time");
        Intrinsics.checkNotNullParameter(update_time, "update_time");
        Intrinsics.checkNotNullParameter(delete_time, "delete_time");
        Intrinsics.checkNotNullParameter(bank, "bank");
        Intrinsics.checkNotNullParameter(kbank, "kbank");
        Intrinsics.checkNotNullParameter(number, "number");
        this.info_id = info_id;
        this.uid = uid;
        this.name = name;
        this.idcard = idcard;
        this.idcard_z = idcard_z;
        this.idcard_f = idcard_f;
        this.driver_z = driver_z;
        this.driver_f = driver_f;
        this.status = status;
        this.reason = reason;
        this.car_id = car_id;
        this.car_img = car_img;
        this.driving_z = driving_z;
        this.driving_f = driving_f;
        this.car_type = car_type;
        this.baoxian1 = baoxian1;
        this.baoxian2 = baoxian2;
        this.create_time = create_time;
        this.update_time = update_time;
        this.delete_time = delete_time;
        this.bank = bank;
        this.kbank = kbank;
        this.number = number;
    }

    /**
     * Getters return the stored strings without copying or trimming. Java strings are immutable,
     * so callers cannot change this record through the returned values.
     */
    public final String getBank() {
        return this.bank;
    }


    public final String getBaoxian1() {
        return this.baoxian1;
    }

    public final String getBaoxian2() {
        return this.baoxian2;
    }

    public final String getCar_id() {
        return this.car_id;
    }

    public final String getCar_img() {
        return this.car_img;
    }

    public final String getCar_type() {
        return this.car_type;
    }

    public final String getCreate_time() {
        return this.create_time;
    }

    public final String getDelete_time() {
        return this.delete_time;
    }

    public final String getDriver_f() {
        return this.driver_f;
    }

    public final String getDriver_z() {
        return this.driver_z;
    }

    public final String getDriving_f() {
        return this.driving_f;
    }

    public final String getDriving_z() {
        return this.driving_z;
    }

    /**
     * Returns the stored text unchanged; nothing here masks or reformats it.
     */
    public final String getIdcard() {
        return this.idcard;
    }

    public final String getIdcard_f() {
        return this.idcard_f;
    }

    public final String getIdcard_z() {
        return this.idcard_z;
    }

    public final String getInfo_id() {
        return this.info_id;
    }

    public final String getKbank() {
        return this.kbank;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getReason() {
        return this.reason;
    }

    /**
     * No default applies here: the constructor requires a status, so this returns whatever was
     * last passed to it or to setStatus.
     */
    public final int getStatus() {
        return this.status;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUpdate_time() {
        return this.update_time;
    }

    /**
     * Every String setter passes its value to Intrinsics.checkNotNullParameter under the label "<set-?>" before storing it.
     * setStatus passes nothing.
     */
    public final void setBank(String bank) {
        // This check throws before the assignment, so a rejected null leaves the previous bank in
        // place. Every String setter here works the same way.
        Intrinsics.checkNotNullParameter(bank, "<set-?>");
        this.bank = bank;
    }


    public final void setBaoxian1(String baoxian1) {
        Intrinsics.checkNotNullParameter(baoxian1, "<set-?>");
        this.baoxian1 = baoxian1;
    }

    public final void setBaoxian2(String baoxian2) {
        Intrinsics.checkNotNullParameter(baoxian2, "<set-?>");
        this.baoxian2 = baoxian2;
    }

    public final void setCar_id(String car_id) {
        Intrinsics.checkNotNullParameter(car_id, "<set-?>");
        this.car_id = car_id;
    }

    public final void setCar_img(String car_img) {
        Intrinsics.checkNotNullParameter(car_img, "<set-?>");
        this.car_img = car_img;
    }

    public final void setCar_type(String car_type) {
        Intrinsics.checkNotNullParameter(car_type, "<set-?>");
        this.car_type = car_type;
    }

    public final void setCreate_time(String create_time) {
        Intrinsics.checkNotNullParameter(create_time, "<set-?>");
        this.create_time = create_time;
    }

    public final void setDelete_time(String delete_time) {
        Intrinsics.checkNotNullParameter(delete_time, "<set-?>");
        this.delete_time = delete_time;
    }

    public final void setDriver_f(String driver_f) {
        Intrinsics.checkNotNullParameter(driver_f, "<set-?>");
        this.driver_f = driver_f;
    }

    public final void setDriver_z(String driver_z) {
        Intrinsics.checkNotNullParameter(driver_z, "<set-?>");
        this.driver_z = driver_z;
    }

    public final void setDriving_f(String driving_f) {
        Intrinsics.checkNotNullParameter(driving_f, "<set-?>");
        this.driving_f = driving_f;
    }

    public final void setDriving_z(String driving_z) {
        Intrinsics.checkNotNullParameter(driving_z, "<set-?>");
        this.driving_z = driving_z;
    }

    public final void setIdcard(String idcard) {
        Intrinsics.checkNotNullParameter(idcard, "<set-?>");
        this.idcard = idcard;
    }

    public final void setIdcard_f(String idcard_f) {
        Intrinsics.checkNotNullParameter(idcard_f, "<set-?>");
        this.idcard_f = idcard_f;
    }

    public final void setIdcard_z(String idcard_z) {
        Intrinsics.checkNotNullParameter(idcard_z, "<set-?>");
        this.idcard_z = idcard_z;
    }

    public final void setInfo_id(String info_id) {
        Intrinsics.checkNotNullParameter(info_id, "<set-?>");
        this.info_id = info_id;
    }

    public final void setKbank(String kbank) {
        Intrinsics.checkNotNullParameter(kbank, "<set-?>");
        this.kbank = kbank;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final void setReason(String reason) {
        Intrinsics.checkNotNullParameter(reason, "<set-?>");
        this.reason = reason;
    }

    /**
     * Any int, including 0 or a negative value, is stored as given.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * uid, like info_id, can be changed after construction; nothing keeps it in step with other
     * records.
     */
    public final void setUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "<set-?>");
        this.uid = uid;
    }

    public final void setUpdate_time(String update_time) {
        Intrinsics.checkNotNullParameter(update_time, "<set-?>");
        this.update_time = update_time;
    }
}
