/*
 * Flattens a JSON list of specs into one string by joining each entry's specValues with no
 * separator; any parse failure yields an empty string.
 */
package com.pelrara.send.utils;

import java.util.List;

/**
 * 解析规格json工具类
 */

public class SpecJsonParserUtil {
    /*json转str*/
    public static String getSpec(String specJson) {
        String spec="";
        try {
            List<SpecUpData>  mList = BCJsonParser.jsonToList(SpecUpData.class, specJson);
            for (SpecUpData data:mList){
                spec+=data.specValues;
            }
        }catch (Exception e){
            spec="";
        }
        return spec;
    }
}
