package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Does its whole download in the constructor, so it must be built off the main thread.
 * FetchAdsTask builds it in doInBackground.
 */
public final class AdFetcher {

	// Khởi tạo dữ liệu của private fetcher
	private final int TIME_OUT_C = 3000; // 3s 
	/**
	 * TIME_OUT_C bounds the connect and TIME_OUT_S each wait for data, both in milliseconds.
	 */
	private final int TIME_OUT_S = 5000; // 5s
	private String url;
	private String body;
	private InputStream in_s;

	/**
	 * Prepare HTTP data
	 * @param appID the appID
	 */
	protected AdFetcher(int appID) {// Initialize url and data
		// The app id is appended to the end of this query, so id_app must stay the last parameter.
		// The system property ads.url can point the base URL at another server.
		url = System.getProperty("ads.url", "https://ads.example") + "/api/api_my_ads.php?method=get" +
			"&format=json" +
			"&id_app=";
		body = "";
		in_s = null;

		DefaultHttpClient httpClient = null;
		try {
			// Check have HTTP OK
			HttpParams httpParamsClient;
			HttpResponse httpResponse;
			StringBuilder sb;
			String data;
			BufferedReader in;
			httpParamsClient = new BasicHttpParams();			
			HttpConnectionParams.setConnectionTimeout(httpParamsClient, TIME_OUT_C);
			HttpConnectionParams.setSoTimeout(httpParamsClient, TIME_OUT_S);
			httpClient = new DefaultHttpClient(httpParamsClient);
			httpResponse = httpClient.execute(new HttpGet(url + appID));
			// A status other than 200, or any I/O error, is only printed and never thrown. The
			// failure surfaces through parseJson and fetchAds.
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				in_s = httpResponse.getEntity().getContent(); // Connected
				
				// Load data
				in = new BufferedReader(new InputStreamReader(in_s, "UTF-8"), 8192);
				sb = new StringBuilder();
			
				// readLine drops line breaks, so a newline is added back after each line.
				while ((data = in.readLine()) != null) { sb.append(data + "\n"); }
				in_s.close();
				body = sb.toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the connection, and with it a stream that a failed read left open.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * Parses the downloaded body
	 * @return the JSONArray, or null if the body is not a JSON array
	 */
	private JSONArray parseJson() {// Initialize data
		// Only a top-level JSON array is accepted. An object or malformed text gives null.
		JSONArray jsonArray = null;
	
		// Parse data to JSONArray
		try { 
			jsonArray = new JSONArray(body);
		} catch (JSONException e) {
			e.printStackTrace(); // Error?
			return jsonArray; // null
		}
		return jsonArray;
	}

	/**
	 * Fetch JSON data
	 * @return the first AdInfo, an empty AdInfo if the list is empty, or null on error
	 */
	protected final AdInfo fetchAds() {// Initialize data
		// Returns null when the body is not an array or any element fails to read. Otherwise it
		// returns only the first element. An empty array gives a fresh AdInfo with id 0, which
		// showAdDialog will not show.
		AdInfo AdShow = new AdInfo();
		List<AdInfo> AdList = new ArrayList<AdInfo>();
		JSONArray jsonArray = parseJson();
		if (jsonArray == null) { // Data is null?
			return null;
		}

		// Loop for get information
		try {
			for(int i = 0; i < jsonArray.length(); i ++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				AdInfo Ad = new AdInfo();

				// Each key is optional, and a missing one leaves the default.
				if(jsonObject.has("id")) {// Get ID
					Ad.setId(jsonObject.getInt("id"));
				}
				if(jsonObject.has("locale")) {// Get language default
					Ad.setLocale(jsonObject.getString("locale"));
				}
				if(jsonObject.has("html_default")) {// Get HTML default
					Ad.setHtmlDefault(jsonObject.getString("html_default"));
				}
				if(jsonObject.has("html_locale")) {// Get HTML locale
					Ad.setHtmlLocale(jsonObject.getString("html_locale"));
				}
				if(jsonObject.has("package_name")) {// Get package name
					Ad.setPackageName(jsonObject.getString("package_name"));
				}
				if(jsonObject.has("color")) {// Get package color
					Ad.setColor(jsonObject.getString("color"));
				}
				if(jsonObject.has("name")) {// Get name
					Ad.setName(jsonObject.getString("name"));
				}
				if(jsonObject.has("status")) {// Get status
					Ad.setStatus(jsonObject.getInt("status"));
				}
				AdList.add(Ad);
			}
		} catch (JSONException e) {// Error, stop!
			e.printStackTrace();
			return null;
		}
		if (AdList.size()>0) {
			AdShow=AdList.get(0);	
		}
		return AdShow;
	}
}
