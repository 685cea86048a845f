package com.tellelia.trailertiger.utils.net;

import com.torverio.base.base.BaseApplication;
import com.torverio.base.net.BNetEngine;

public final class ApiServiceHolder {
    public static final ApiServiceHolder instance = new ApiServiceHolder();

    /**
     * Built once, when the class is first initialised, so the application's item provider must be
     * ready before first use.
     */
    private final static ApiService apiService = BNetEngine.INSTANCE.retrofit(BaseApplication.Companion.getItemProvider().getItem().getName()).create(ApiService.class);

    private ApiServiceHolder() {
    }

    public ApiService getApiService() {
        return apiService;
    }


}
