/*
 * Serializable holder for one exposed link string.
 */
package com.pelrara.send.setUp.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AboutUsData implements Serializable {

    @Expose
    public String link;
}
