// Stand-in for the Maps API's map tile: its size and image bytes, written to a Parcel and read back by n.
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class Tile {
	public final int width;
	public final int height;
	public final byte[] data;

	public Tile(int width, int height, byte[] data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(width);
		out.writeInt(height);
		out.writeByteArray(data);
	}
}
