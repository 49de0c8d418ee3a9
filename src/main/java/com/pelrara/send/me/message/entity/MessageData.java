/*
 * Plain serializable record of one message as the server returns it; every field is a string and
 * marked @Expose for Gson.
 */
package com.pelrara.send.me.message.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MessageData implements Serializable {
    @Expose
    public String id;//id
    @Expose
    public String title;//标题
    @Expose
    public String content;//内容
    @Expose
    public String remark;//描述
    @Expose
    public String users;
    @Expose
    public String createTime;
    @Expose
    public String picture;
    @Expose
    public String link;

}
