/*
 * Adapter that fills each list row with a ListItem's title and icon from list_custom_item, and
 * wires the row's click to an action chosen by its position. Rows are recycled through a
 * ViewHolder kept in the view's tag, so child views are looked up only when a row is first
 * inflated. Positions 0 to 4 call ActionHelper.showAbout, sendFeedback, rateApp, shareApp and
 * showMoreApps. Position 4 also shows a StartApp ad about half the time, and any other position
 * shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kenny.compass.R;
import com.startapp.android.publish.StartAppAd;

import java.util.List;
import java.util.Random;

public final class AppListAdapter
        extends ArrayAdapter<ListItem> {

	private StartAppAd startAppAd;
    private Activity activity;
    private int layoutId;
    /**
     * Khoi tao
     * @param activity
     * @param items
     * @param adstartAppAd
     */
    public AppListAdapter(Activity activity, List<ListItem> items, StartAppAd adstartAppAd) {
        super(activity, R.layout.list_custom_item, items);
        // The inflater is static, so each new adapter replaces the one shared by all instances,
        // and getView uses whichever was set last.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = R.layout.list_custom_item;
        this.activity = activity;
        this.startAppAd = adstartAppAd;
    }
    
    private static LayoutInflater inflater = null;
    public static final class ViewHolder {
        ImageView icon;
        TextView title;
    }
    public static int selectedIndex = 0;
	
    @Override
    public final View getView(final int position,
                         View convertView,
                         ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a ViewHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.list_custom_item_img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.list_custom_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ListItem info = getItem(position);
        viewHolder.title.setText(info.getTitle());
        viewHolder.icon.setImageDrawable(activity.getResources().getDrawable(info.getIconRes()));
        // The listener is set again on every bind, so a recycled row acts on its current position,
        // which is captured here as final.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                switch (position) {
                    case 0:
                    	ActionHelper.showAbout(activity);
                        break;
                    case 1:
                    	ActionHelper.sendFeedback(activity, "feedback@mail.example");
                        break;                  
                    case 2:
                    	ActionHelper.rateApp(activity);
                        break;
                    case 3:
                    	ActionHelper.shareApp(activity);
                        break;
                    case 4:
                    	ActionHelper.showMoreApps(activity);
            			Random rd;
            			rd = new Random();
            			// nextInt(4) yields 0 to 3, and only 0 and 1 pass the check below, a
            			// 2-in-4 chance.
            			int new_rang = rd.nextInt(4);
            			/*
            			 * Random 50% show start ads popup
            			 */
            			if (new_rang < 2) {
            				startAppAd.showAd();
                			// loadAd is called right after showAd so that another ad is requested
                			// for the next time.
                			startAppAd.loadAd();
            			}
                        break;
                    // Positions beyond 4 only show the app_developing toast.
                    default:
                        Toast.makeText(activity, R.string.app_developing, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        return convertView;
    }

}
