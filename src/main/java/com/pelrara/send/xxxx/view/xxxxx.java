/*
 * Declares an empty public class with no members or behavior.
 */
package com.pelrara.send.xxxx.view;

public class xxxxx {
}
