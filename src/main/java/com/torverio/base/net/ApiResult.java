package com.torverio.base.net;

/**
 * Contract for a server response: status, data and paging.
 */
public interface ApiResult<D> {
    /**
     * 数据为空*/
    boolean empty();

    /**
     * 是否有更多数据 以分页方式 则是 当前页 < (合计/每页)*/
    boolean more(int page);

    /**
     * 服务器的响应码*/
    int code();

    /**
     * 具体的数据*/
    D data();
    final class DefaultImpls {
        /**
         * Mask bit 1 means toast was left out, so it defaults to false. A non-null marker throws.
         */
        public static boolean ok(ApiResult result, boolean toast, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ok");
            }
            if ((mask & 1) != 0) {
                toast = false;
            }

            return result.ok(toast);
        }
    }


    /**
     * 判断业务是否处理成功*/
    boolean ok(boolean toast);
}
