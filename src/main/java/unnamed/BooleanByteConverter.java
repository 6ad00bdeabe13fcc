/*
 * Maps a nullable Boolean to a byte and back: true is 1, false is 0 and null is -1. toBoolean
 * returns null for any byte other than 0 or 1.
 */
package unnamed;

public final class BooleanByteConverter{

 
	public static byte toByte(Boolean b) {
		byte result;
		if(b != null) {
			if(b.booleanValue()) {
				result = 1;
			} else {
				result = 0;
			}
		} else {
			result = -1;
		}
		return result;
	}

	public static Boolean toBoolean(byte b) {
		Boolean result;
		switch(b) {
		default:
			result = null;
			break;
		case 1:
			result = Boolean.TRUE;
			break;
		case 0:
			result = Boolean.FALSE;
			break;
		}
		return result;
	}
}
