/*
 * Supplies list titles from the compass_cutom string array, plus five drawable icon ids in a
 * public static array that is not final.
 */
package unnamed;

import android.content.Context;

import com.app.kenny.compass.R;

public final class CustomItems {

	public static String[] getItemTitles(Context context) {
        return context.getResources().getStringArray(R.array.compass_cutom);
    }
    
    public static int[] iconIds = new int[] { R.drawable.custom_about, R.drawable.custom_gop_y, R.drawable.custom_rating, R.drawable.custom_share, R.drawable.custom_ungdung_lienquan };
}
