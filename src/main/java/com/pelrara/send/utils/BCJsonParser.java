/*
 * Parses a JSON array string into a List of the given element class with Gson, building the
 * generic List type for clazz at run time.
 */
package com.pelrara.send.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json解析工具类
 */

public class BCJsonParser {
    /*json数组转List*/
    public static <T> List<T> jsonToList(Class<T> clazz, String json) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
