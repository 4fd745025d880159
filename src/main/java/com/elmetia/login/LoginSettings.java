/*
 * Options for the account screens. skin defaults to 0, and LoginSkin changes colours only for skin
 * 1.
 */
package com.elmetia.login;

public class LoginSettings {
	public int skin;
}
