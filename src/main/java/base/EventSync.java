package base;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

import utils.Utils;

/**
 * Sends one live-stats event: a GET of the URL it is given. Returns the body, or null when the
 * request fails.
 */
public class EventSync extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... urls) {
		return get(urls[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

	static String get(String address) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setRequestMethod("GET");
			return Utils.ReadStream(connection.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
