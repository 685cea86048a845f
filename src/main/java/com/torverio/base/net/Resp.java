/*
 * Immutable response wrapper implementing ApiResult that holds a status code, a message, a total,
 * a page count and a data payload. The paging helpers work out emptiness, and whether more pages
 * exist, from total and count.
 */
package com.torverio.base.net;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.navigation.ToastUtils;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resp<D> implements ApiResult<D> {

    private final int status;
    @Nullable
    private final String message;
    private final int total;
    private final int count;
    @Nullable
    private final D datas;

    @Override
    public int code() {
        return status;
    }

    @Override
    @Nullable
    public D data() {
        return datas;
    }

    @Override
    public boolean empty() {
        return total() <= 0;
    }

    @Override
    public boolean more(int lastPage) {
        // With count 10 and total 25, page 2 gives 20 < 25, so there is more; page 3 gives 30, so
        // there is none. A count of 0 reports more whenever total is positive.
        return lastPage * count() < total();
    }


    @Override
    public boolean ok(boolean check) {
        // Only status 1 counts as success; when check is true the message is toasted whether or
        // not the call succeeded.
        boolean ok = status == 1;
        if (check) ToastUtils.show(BaseApplication.getCurrent(),msg());
        return ok;
    }

    public String msg() {
        return message;
    }

    public int count() {
        return count;
    }

    public int total() {
        return total;
    }

    public final int getCount() {
        return count;
    }

    @Nullable
    public final D getDatas() {
        return datas;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }

    public final int getTotal() {
        return total;
    }


    public Resp(int status, @Nullable String message,int total,int count,@Nullable D datas) {
        this.status = status;
        this.message = message;
        this.total = total;
        this.count = count;
        this.datas = datas;
    }

    public Resp(int status, @Nullable String message) {
        // A failure made on this side: no total, the default count of 10, no data.
        this(status, message, 0, 0, null, 28, null);
    }

    public Resp() {
        // Mask 31 sets every default bit, giving status 0, a null message, total 0, count 10 and
        // no data.
        this(0, null, 0, 0, null, 31, null);
    }

    /**
     * Each mask bit replaces one argument with its default: 1 sets status to 0, 2 message to null,
     * 4 total to 0, 8 count to 10, and 16 data to null.
     */
    public Resp(int status, String message, int total, int count, Object datas, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : status, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? 0 : total, (mask & 8) != 0 ? 10 : count, (D) ((mask & 16) != 0 ? null : datas));
    }

}
