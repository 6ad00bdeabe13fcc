/*
 * Exercises small library classes directly: the byte encoding of a nullable Boolean, the
 * object-wrapper binder stub, the field descriptor's null check, and a tile provider called across
 * a binder proxy.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void booleanByteConverterRoundTripsAndMapsOtherBytesToNull() {
		// All three values, null included, must survive toByte followed by toBoolean.
		for (Boolean value : new Boolean[] { Boolean.TRUE, Boolean.FALSE, null }) {
			assertEquals(value, BooleanByteConverter.toBoolean(BooleanByteConverter.toByte(value)));
		}
		// null is stored as -1, and a byte such as 2 that encodes neither value decodes to null.
		assertEquals(-1, BooleanByteConverter.toByte(null));
		assertNull(BooleanByteConverter.toBoolean((byte) 2));
	}

	@Test
	public void objectWrapperStubAnswersLocallyAndToTheDescriptorQuery() throws Exception {
		assertNull(ObjectWrapper.Stub.asInterface(null));
		ObjectWrapper.Stub stub = new ObjectWrapper.Stub() {
		};
		// A local stub is returned as itself, with no proxy in between.
		assertSame(stub, ObjectWrapper.Stub.asInterface(stub));
		Parcel reply = Parcel.obtain();
		assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
		// transact writes the descriptor into reply, so the position is rewound before reading it
		// back.
		reply.setDataPosition(0);
		assertEquals("com.google.android.gms.dynamic.IObjectWrapper", reply.readString());
	}

	@Test(expected = NullPointerException.class)
	public void fieldDescriptorRefusesANullName() {
		new ComparableFieldDescriptor<String>(null, 1) {
		};
	}

	@Test
	public void tileProviderProxyCarriesTheStubsTileOrNull() throws Exception {
		final Tile served = new Tile(256, 128, new byte[] { 1, 2, 3 });
		final TileProviderDelegate.Stub stub = new TileProviderDelegate.Stub() {
			@Override
			public Tile getTile(int x, int y, int zoom) {
				return x == 4 && y == 5 && zoom == 6 ? served : null;
			}

			@Override
			public IBinder asBinder() {
				return this;
			}
		};
		assertSame(stub, TileProviderDelegate.Stub.asInterface(stub));
		// A plain Binder has no attached interface, so asInterface must build a proxy, and every
		// call is marshalled through Parcels into the stub's onTransact.
		Binder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return stub.onTransact(code, data, reply, flags);
			}
		};
		TileProviderDelegate proxy = TileProviderDelegate.Stub.asInterface(remote);
		Tile tile = proxy.getTile(4, 5, 6);
		assertEquals(256, tile.width);
		assertEquals(128, tile.height);
		// The data is compared by content because the tile reaches the caller through a Parcel.
		assertArrayEquals(served.data, tile.data);
		// Coordinates the stub does not serve give null, which also crosses the proxy.
		assertNull(proxy.getTile(4, 5, 7));
	}
}
