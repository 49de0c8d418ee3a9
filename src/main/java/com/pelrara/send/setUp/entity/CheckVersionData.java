/*
 * Serializable version-check record. Every field, including isForce, is an exposed String, so
 * callers must parse any flag or number themselves.
 */
package com.pelrara.send.setUp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CheckVersionData implements Serializable{
    @Expose
    public String id;
    @Expose
    public String version;
    @Expose
    public String tagVersion;
    @Expose
    public String updated;
    @Expose
    public String devPlatform;
    @Expose
    public String isForce;
    @Expose
    public String url;
    @Expose
    public String updateInfo;

}
