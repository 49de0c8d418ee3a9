/*
 * Login response mapped from JSON; phone and pwd have no @Expose and are filled in locally after a
 * successful login, before the object is cached.
 */
package com.pelrara.send.login.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class LoginData implements Serializable {

    @Expose
    public String areaId;
    @Expose
    public String cityId;
    @Expose
    public String id;
    @Expose
    public String isOpen;
    @Expose
    public String minCityId;
    @Expose
    public String token;

    public String phone;

    public String pwd;

    public String isClose = "2";
}
