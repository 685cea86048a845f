/*
 * Contract for a parcelable ApiResult whose payload has type D, adding accessors for code, count,
 * total and message plus ok, empty and more checks.
 */
package com.torverio.base.inter;

import android.os.Parcelable;

import com.torverio.base.net.ApiResult;

public interface IPResponse<D> extends ApiResult<D>,Parcelable {


    public int code();

    public int count();

    public int total();


    public boolean ok(boolean succ);


    public String msg();


    public D data();


    public boolean empty();

    public boolean more(int total);
}
