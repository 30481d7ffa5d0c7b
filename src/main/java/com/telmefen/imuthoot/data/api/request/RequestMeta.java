/*
 * Holds the device and app details carried as a request's meta. The nested Companion's
 * getDefaultMeta builds a filled instance from fixed strings for os, app version and channel,
 * Build values read at call time, and the caller's token, ids, module, source and reference id.
 * Its single static instance is reached as RequestMeta.Companion, which is how Request's
 * constructor calls it.
 */
package com.telmefen.imuthoot.data.api.request;

import android.os.Build;

public final class RequestMeta {

    private String os;

    /**
     * getDefaultMeta sets this to Build.VERSION.SDK_INT, so it holds the numeric API level rather
     * than a release name.
     */
    private int os_version;

    private String app_version;

    private String app_token;

    private String channel_id;

    private String uuid;

    private String customerid;

    private String device_id;

    private String device_manufacturer;

    private String device_model;

    private String app_id;

    /**
     * The defaults of 1 here and for source only last on instances made with the no-arg
     * constructor, because getDefaultMeta overwrites both with the caller's values.
     */
    private int module = 1;

    private long source = 1L;

    private long reference_id;

    /**
     * The only Companion instance, since the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();

    public final String getOs() {
        return os;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final int getOs_version() {
        return os_version;
    }

    public final void setOs_version(int os_version) {
        this.os_version = os_version;
    }

    public final String getApp_version() {
        return app_version;
    }

    public final void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public final String getApp_token() {
        return app_token;
    }

    public final void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public final String getChannel_id() {
        return channel_id;
    }

    public final void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getCustomerid() {
        return customerid;
    }

    public final void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public final String getDevice_id() {
        return device_id;
    }

    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public final String getDevice_manufacturer() {
        return device_manufacturer;
    }

    public final void setDevice_manufacturer(String device_manufacturer) {
        this.device_manufacturer = device_manufacturer;
    }

    public final String getDevice_model() {
        return device_model;
    }

    public final void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public final String getApp_id() {
        return app_id;
    }

    public final void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public final int getModule() {
        return module;
    }

    public final void setModule(int module) {
        this.module = module;
    }

    public final long getSource() {
        return source;
    }

    public final void setSource(long source) {
        this.source = source;
    }

    public final long getReference_id() {
        return reference_id;
    }

    public final void setReference_id(long reference_id) {
        this.reference_id = reference_id;
    }

    public RequestMeta() {
        super();
    }

    public static final class Companion {

        // Builds the request meta with device and app details; missing uuid and customer id become "0".
        public final RequestMeta getDefaultMeta(String app_token, String uuid, String customerid, String deviceId,
                String appUniqueID, int module, long source, long reference_id) {
            RequestMeta meta = new RequestMeta();
            meta.setOs("android");
            // These Build values are read when the meta is built, and MANUFACTURER and MODEL below
            // come from Build in the same way.
            meta.setOs_version(Build.VERSION.SDK_INT);
            meta.setApp_version("v4.3.1");
            meta.setApp_token(app_token);
            // Only null is replaced: a null uuid becomes "0", but an empty string passes through
            // unchanged as "".
            meta.setUuid(uuid == null ? "0" : uuid);
            meta.setCustomerid(customerid == null ? "0" : customerid);
            meta.setChannel_id("1");
            // Unlike uuid and customer id, a null device id, app id or app token is stored as
            // null.
            meta.setDevice_id(deviceId);
            meta.setDevice_manufacturer(Build.MANUFACTURER);
            meta.setDevice_model(Build.MODEL);
            meta.setApp_id(appUniqueID);
            meta.setModule(module);
            meta.setSource(source);
            meta.setReference_id(reference_id);
            return meta;
        }

        private Companion() {
            super();
        }
    }
}
