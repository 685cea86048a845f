/*
 * Builds a single ApiService once, at class initialization, from the Retrofit instance selected by
 * the current item's name, and hands it out statically.
 */
package com.tellelia.trailertiger.utils.net;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.net.RetrofitProvider;

public final class ApiServiceHolder {
    public static final ApiServiceHolder instance = new ApiServiceHolder();

    /**
     * Evaluated when the class first loads, so the item provider must already return an item.
     */
    public final static ApiService apiService = RetrofitProvider.instance.getRetrofit(BaseApplication.Companion.getItemProvider().getItem().getName()).create(ApiService.class);

    private ApiServiceHolder() {
    }

    public static ApiService getApiService() {
        return apiService;
    }


}
