// Stand-in for the Maps API's Tile creator, under its obfuscated name: reads what Tile.writeToParcel wrote.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class n {
	public static Tile a(Parcel in) {
		return new Tile(in.readInt(), in.readInt(), in.createByteArray());
	}
}
