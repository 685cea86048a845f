/*
 * Pairs an int code with a non-null message; the constructor and setMsg both throw on a null msg,
 * while code accepts any int.
 */
package com.tellelia.trailertiger.model.bean;

import kotlin.jvm.internal.Intrinsics;

public class OneLoginBean {
    private int code;

    private String msg;

    public OneLoginBean(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int i) {
        code = i;
    }

    public final void setMsg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        msg = str;
    }
}
