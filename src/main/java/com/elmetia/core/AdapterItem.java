/*
 * Gives an item its adapter and position, so it can request notifyItemChanged for itself.
 */
package com.elmetia.core;

public interface AdapterItem {
	Adapter getAdapter();

	int getPosition();

	interface Adapter {
		void notifyItemChanged(int position);
	}
}
