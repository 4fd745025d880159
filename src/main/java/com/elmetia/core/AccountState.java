/*
 * Writes UserAccount's JSON as text under "account" in the kt_account preferences. Call it only
 * after a successful registration, because getAccount() is null before that.
 */
package com.elmetia.core;

import android.content.Context;

public class AccountState {

	public static void update(Context context) {
		context.getSharedPreferences("kt_account", Context.MODE_PRIVATE).edit()
				.putString("account", com.elmetia.common.UserAccount.getAccount().toString()).apply();
	}
}
