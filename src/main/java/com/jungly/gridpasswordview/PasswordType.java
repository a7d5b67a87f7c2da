package com.jungly.gridpasswordview;

import android.text.InputType;

/**
 * What the password cells accept, as the input type of their edit field.
 */
public enum PasswordType {
	NUMBER(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

	final int inputType;

	PasswordType(int inputType) {
		this.inputType = inputType;
	}
}
