/*
 * Stand-in for AMap search's AMapException: only the success code that results carry.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
