/*
 * Serializable contact-phone record with exposed String fields: an id, a contact name, a created
 * value, the number in value, and a type id.
 */
package com.pelrara.send.setUp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PhoneData implements Serializable {

    /**
     * 编码
     */
    @Expose
    public String id;
    /*联系名称*/
    @Expose
    public String name;
    @Expose
    public String created;
    /*联系电话*/
    @Expose
    public String value;
    /*ID*/
    @Expose
    public String typeId;
}
