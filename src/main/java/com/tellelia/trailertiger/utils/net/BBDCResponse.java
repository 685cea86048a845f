/*
 * Holds one word-list reply and answers the ApiResult questions from its fields: success means
 * code 1, emptiness comes from total, and further pages are judged from the page size count.
 */
package com.tellelia.trailertiger.utils.net;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.navigation.ToastUtils;
import com.torverio.base.net.ApiResult;

public final class BBDCResponse<D> implements ApiResult<D> {
    private final int code;
    private final String msg;
    private final int total;
    private final int count;
    private final D wordlist;

    public BBDCResponse(int code, String msg, int total, int count, D wordlist) {
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.count = count;
        this.wordlist = wordlist;
    }

    // Defaults: code 1, no message, total 0, count 10, no word list
    public BBDCResponse() {
        this(1, null, 0, 10, null);
    }

    @Override
    public int code() {
        return code;
    }

    public int count() {
        return count;
    }

    @Override
    public D data() {
        return wordlist;
    }

    @Override
    public boolean empty() {
        // A total of zero or below counts as empty even when wordlist holds data.
        return total() <= 0;
    }

    @Override
    public boolean more(int page) {
        // With count 10 and total 25, page 2 gives 20 < 25 so true, and page 3 gives 30 so false.
        return page * count() < total();
    }

    public String msg() {
        return msg;
    }

    @Override
    public boolean ok(boolean showToast) {
        // Only code 1 counts as success, and the toast with msg appears only on failure when
        // requested.
        boolean b = code == 1;
        if (showToast && !b) {
            // default-argument call: the duration is left at its default
            ToastUtils.show(BaseApplication.getCurrent(), msg());
        }
        return b;
    }

    public int total() {
        return total;
    }
}
