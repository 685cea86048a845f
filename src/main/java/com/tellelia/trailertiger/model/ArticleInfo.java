/*
 * Holds six strings for one article record. Both the constructor and the setters reject null
 * through Intrinsics.checkNotNullParameter, which throws on null. The fields are private and
 * assigned only on those checked paths, so every getter returns a non-null string; empty strings
 * still pass.
 */
package com.tellelia.trailertiger.model;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleInfo {
    /***
     * 文章
     */
    private String content;
    /**
     * No length or format rules apply to any of these fields; only null is refused.
     */
    private String title;
    /**
     * site_url is stored as given; nothing here checks that it is a well-formed URL.
     */
    private String site_url;
    /**
     * kf_mobile and kf_time are plain text with no format check.
     */
    private String kf_mobile;
    private String kf_time;
    private String subtitle;
    /**
     * Each String argument is passed to Intrinsics.checkNotNullParameter under its parameter name before any field is
     * assigned. The setters pass their value under the label "<set-?>" instead.
     */
    public ArticleInfo(String content, String title, String site_url, String kf_mobile, String kf_time, String subtitle) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(site_url, "site_url");
        Intrinsics.checkNotNullParameter(kf_mobile, "kf_mobile");
        Intrinsics.checkNotNullParameter(kf_time, "kf_time");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.content = content;
        this.title = title;
        this.site_url = site_url;
        this.kf_mobile = kf_mobile;
        this.kf_time = kf_time;
        this.subtitle = subtitle;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getKf_mobile() {
        return this.kf_mobile;
    }

    public final String getKf_time() {
        return this.kf_time;
    }

    public final String getSite_url() {
        return this.site_url;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The check runs before the assignment, so a rejected null throws and leaves the previous
     * content in place.
     */
    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setKf_mobile(String kf_mobile) {
        Intrinsics.checkNotNullParameter(kf_mobile, "<set-?>");
        this.kf_mobile = kf_mobile;
    }

    public final void setKf_time(String kf_time) {
        Intrinsics.checkNotNullParameter(kf_time, "<set-?>");
        this.kf_time = kf_time;
    }

    public final void setSite_url(String site_url) {
        Intrinsics.checkNotNullParameter(site_url, "<set-?>");
        this.site_url = site_url;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
