/*
 * Declares one Retrofit GET to loadLexisList.action, sending word and strict as query parameters
 * and emitting an ApiResult Observable.
 */
package com.tellelia.trailertiger.utils.net;

import com.torverio.base.net.ApiResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BBDCApiService {

    @GET("loadLexisList.action")
    Observable<ApiResult<Object>> loadLexisList(@Query("word") String word, @Query("strict") String strict);
}
