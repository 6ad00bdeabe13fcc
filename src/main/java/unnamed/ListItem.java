package unnamed;

/**
 * One row of AppListAdapter. title stays null and iconRes 0 until set.
 */
public final class ListItem {

	private String title;
    private int iconRes;
    
    /**
	 * @return the iconRes
	 */
	public final int getIconRes() {
		return iconRes;
	}
	/**
	 * @param iconRes the iconRes to set
	 */
	public final void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}
	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public final void setTitle(String title) {
		this.title = title;
	}
}
