/*
 * One spec entry: a name and its values, both defaulting to empty strings and marked @Expose, plus
 * an unmarked select field starting at 0.
 */
package com.pelrara.send.utils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SpecUpData implements Serializable{
    @Expose
    public String specName="";
    @Expose
    public String specValues="";
    public int select=0;

    public SpecUpData(){}
    public SpecUpData(String specName,String specValues,int select){
        this.specName=specName;
        this.specValues=specValues;
        this.select=select;
    }
}
