package unnamed;

/**
 * Round-trips null as -1. toBoolean maps any byte other than 0 or 1 to null.
 */
public final class BooleanByteConverter{

 
	public static byte toByte(Boolean b) {
		byte b2;
		if(b != null) {
			if(b.booleanValue()) {
				b2 = 1;
			} else {
				b2 = 0;
			}
		} else {
			b2 = -1;
		}
		return b2;
	}

	public static Boolean toBoolean(byte b) {
		Boolean b1;
		switch(b) {
		default:
			b1 = null;
			break;
		case 1: // '\001'
			b1 = Boolean.valueOf(true);
			break;
		case 0: // '\0'
			b1 = Boolean.valueOf(false);
			break;
		}
		return b1;
	}
}
