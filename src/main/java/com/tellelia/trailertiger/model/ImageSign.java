/*
 * Holds seven values: five strings and two ints. The constructor stores its arguments unchecked,
 * while each String setter rejects null through Intrinsics.checkNotNullParameter. A String field
 * can therefore be null only if it was null at construction and has not been set since.
 */
package com.tellelia.trailertiger.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSign {

    /**
     * Field names keep their mixed capitalisation, and the accessors follow it: getOSSAccessKeyId
     * and getSignature.
     */
    private String OSSAccessKeyId;
    private String policy;
    private String Signature;
    private String host;
    /**
     * These two are plain ints, so they default to 0, and their setters pass nothing to Intrinsics.checkNotNullParameter.
     */
    private int expire;
    private int success_action_status;

    private String key;

    /**
     * Unlike the String setters, the constructor passes nothing to Intrinsics.checkNotNullParameter. Values given here are
     * stored as they come.
     */
    public ImageSign(String OSSAccessKeyId, String policy, String Signature, String host, int expire, int success_action_status, String key) {
        this.OSSAccessKeyId = OSSAccessKeyId;
        this.policy = policy;
        this.Signature = Signature;
        this.host = host;
        this.expire = expire;
        this.success_action_status = success_action_status;
        this.key = key;
    }

    /**
     * Returns the stored int as is; no unit conversion or time comparison happens here.
     */
    public final int getExpire() {
        return expire;
    }

    /**
     * Can return null when the constructor was given null, even though setHost refuses null. The
     * same applies to every String getter here.
     */
    public final String getHost() {
        return host;
    }

    public final String getKey() {
        return key;
    }

    public final String getOSSAccessKeyId() {
        return OSSAccessKeyId;
    }

    public final String getPolicy() {
        return policy;
    }

    public final String getSignature() {
        return Signature;
    }

    public final int getSuccess_action_status() {
        return success_action_status;
    }

    /**
     * Any int is accepted, including zero and negatives; setSuccess_action_status behaves the same
     * way.
     */
    public final void setExpire(int expire) {
        this.expire = expire;
    }

    /**
     * The check throws before assigning, so a rejected null leaves the old host in place, which
     * may still be null from construction.
     */
    public final void setHost(String host) {
        Intrinsics.checkNotNullParameter(host, "<set-?>");
        this.host = host;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final void setOSSAccessKeyId(String OSSAccessKeyId) {
        Intrinsics.checkNotNullParameter(OSSAccessKeyId, "<set-?>");
        this.OSSAccessKeyId = OSSAccessKeyId;
    }

    public final void setPolicy(String policy) {
        Intrinsics.checkNotNullParameter(policy, "<set-?>");
        this.policy = policy;
    }

    public final void setSignature(String Signature) {
        Intrinsics.checkNotNullParameter(Signature, "<set-?>");
        this.Signature = Signature;
    }

    public final void setSuccess_action_status(int success_action_status) {
        this.success_action_status = success_action_status;
    }
}
