// Stand-in for Play services' precondition helper, under its obfuscated name.
package com.google.android.gms.internal;

public final class du {
	/** Returns the reference, or throws NullPointerException with the message when it is null. */
	public static Object a(Object reference, String message) {
		if (reference == null) {
			throw new NullPointerException(message);
		}
		return reference;
	}
}
