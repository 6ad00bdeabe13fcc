package unnamed;

/**
 * Holds one ad, either as fetched or as reloaded from preferences. The class is final and its
 * setters are protected, so only code in this package fills it in.
 */
public final class AdInfo {

	private int id;
	private String locale;
	private String htmlDefault;
	private String htmlLocale;
	private String packageName;
	private String color;
	private String name;
	private int status;
	/**
	 * Starts with id and status 0 and every text empty, not null. showAdDialog treats an id or
	 * status of 0 as no ad to show.
	 */
	public AdInfo() {
		id = 0;
		locale = "";
		htmlDefault = "";
		htmlLocale = "";
		packageName = "";
		color = "";
		name = "";
		status = 0;
	}
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	protected void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the locale
	 */
	public String getLocale() {
		return locale;
	}
	/**
	 * @param locale the locale to set
	 */
	protected void setLocale(String locale) {
		this.locale = locale;
	}
	/**
	 * @return the htmlDefault
	 */
	public String getHtmlDefault() {
		return htmlDefault;
	}
	/**
	 * @param htmlDefault the htmlDefault to set
	 */
	protected void setHtmlDefault(String htmlDefault) {
		this.htmlDefault = htmlDefault;
	}
	/**
	 * @return the htmlLocale
	 */
	public String getHtmlLocale() {
		return htmlLocale;
	}
	/**
	 * @param htmlLocale the htmlLocale to set
	 */
	protected void setHtmlLocale(String htmlLocale) {
		this.htmlLocale = htmlLocale;
	}
	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}
	/**
	 * @param packageName the packageName to set
	 */
	protected void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/**
	 * @return the color
	 */
	public String getColor() {
		return color;
	}
	/**
	 * @param color the color to set
	 */
	protected void setColor(String color) {
		this.color = color;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	protected void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	protected void setStatus(int status) {
		this.status = status;
	}
	
	
}
