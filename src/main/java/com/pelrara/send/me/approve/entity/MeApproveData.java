/*
 * Carries the real-name certification record that MeApproveInteractionImpl loads: name, ID number,
 * three photo references and two flags, each field marked @Expose for Gson.
 */
package com.pelrara.send.me.approve.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeApproveData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String handheldPhotos;
    @Expose
    public String identityCardNum;
    @Expose
    public String isCertificate;
    @Expose
    public String fontCard;
    @Expose
    public String reverseCrad;
    @Expose
    public String isCertification;
}
