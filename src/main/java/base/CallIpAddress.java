package base;

import android.os.AsyncTask;

/**
 * Looks up this viewer's IP address from the address-lookup service at AppConstant.ip_lookup_url.
 * Returns null when the lookup fails.
 */
public class CallIpAddress extends AsyncTask<Void, Void, String> {

	@Override
	protected String doInBackground(Void... params) {
		String body = EventSync.get(AppConstant.ip_lookup_url);
		return body == null ? null : body.trim();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
