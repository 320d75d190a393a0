/*
 * Holds a final reference to a PayWebActivity given at construction.
 */
package com.telnotix.module.shopping;

class PayWebActivityRef {
	final PayWebActivity activity;

	PayWebActivityRef(PayWebActivity activity) {
		this.activity = activity;
	}
}
