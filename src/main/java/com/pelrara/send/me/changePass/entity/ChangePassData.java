/*
 * Empty class for password change data, with no fields or methods.
 */
package com.pelrara.send.me.changePass.entity;

public class ChangePassData {
}
