/*
 * Keeps an entry's id and image fixed after construction; SatelliteMenu reads both fields directly
 * from the same package.
 */
package com.app.kenny.compass.view.ext;

/**
 * One entry of a SatelliteMenu: the id passed to the listener and the drawable its button shows.
 */
public class SatelliteItem {
	final int id;
	final int imgResourceId;

	public SatelliteItem(int id, int imgResourceId) {
		this.id = id;
		this.imgResourceId = imgResourceId;
	}
}
