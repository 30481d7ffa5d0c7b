/*
 * Metadata block for API requests, holding OS, app, user, channel and device identifiers as
 * mutable fields. Companion.getDefaultMeta builds an instance with fixed OS and channel values and
 * substitutes "0" for missing user identifiers; the setters change fields later without any
 * validation.
 */
package com.telmefen.imuthootwear.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request meta data
 */
public final class RequestMeta {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    /** operating system */
    private String os;

    /** operating system version */
    private int os_version;

    /** application version */
    private String app_version;

    /** application token */
    private String app_token;

    /** user UUID */
    private String uuid;

    /** user customer ID */
    private String customerid;

    /** channel id */
    private String channel_id;

    /** device id */
    private String device_id;

    public final String getOs() {
        return this.os;
    }

    public final int getOs_version() {
        return this.os_version;
    }

    public final String getApp_version() {
        return this.app_version;
    }

    public final String getApp_token() {
        return this.app_token;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getCustomerid() {
        return this.customerid;
    }

    public final String getChannel_id() {
        return this.channel_id;
    }

    public final String getDevice_id() {
        return this.device_id;
    }

    public final void setOs(String str) {
        this.os = str;
    }

    public final void setOs_version(int i) {
        this.os_version = i;
    }

    public final void setApp_version(String str) {
        this.app_version = str;
    }

    public final void setApp_token(String str) {
        this.app_token = str;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }

    public final void setCustomerid(String str) {
        this.customerid = str;
    }

    public final void setChannel_id(String str) {
        this.channel_id = str;
    }

    public final void setDevice_id(String str) {
        this.device_id = str;
    }

    /**
     * Meta object builder for request
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; this gives the static Companion field a public path to
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final RequestMeta getDefaultMeta(String osVersion, String appVersion, String appToken, String uuid, String customerId, String deviceId) {
            RequestMeta requestMeta = new RequestMeta();
            requestMeta.setOs("android");
            // A null osVersion throws here, and a value such as "13.1" makes Integer.parseInt
            // throw NumberFormatException, so no half-filled meta is ever returned.
            Intrinsics.checkNotNull(osVersion);
            requestMeta.setOs_version(Integer.parseInt(osVersion));
            requestMeta.setApp_version(appVersion);
            requestMeta.setApp_token(appToken);
            // Missing user identifiers become "0": uuid null with customerId "42" yields uuid "0"
            // and customerid "42".
            if (uuid == null) {
                uuid = "0";
            }
            requestMeta.setUuid(uuid);
            if (customerId == null) {
                customerId = "0";
            }
            requestMeta.setCustomerid(customerId);
            // Channel is always "1" for metas built here; appVersion, appToken and deviceId pass
            // through unchecked and may be null.
            requestMeta.setChannel_id("1");
            requestMeta.setDevice_id(deviceId);
            return requestMeta;
        }
    }
}
