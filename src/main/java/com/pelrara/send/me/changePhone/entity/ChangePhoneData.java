/*
 * Empty serializable type that declares no fields or methods of its own.
 */
package com.pelrara.send.me.changePhone.entity;

import java.io.Serializable;

public class ChangePhoneData implements Serializable {

}
