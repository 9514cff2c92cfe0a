/*
 * downloadVideoFile is the only entry point. Each call starts a new thread that runs fetchConfig
 * and passes its text to streamUrl. It then posts either the chosen URL or the VimeoException to
 * the callback through a main-looper handler. Both steps turn any Exception into a VimeoException
 * of their own type, so such a failure reaches videoExceptionCallback. The fields are final and
 * set once, so calls share no changing state.
 */
package Vimeo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import Vimeo.Exceptions.VimeoException;
import Vimeo.Exceptions.VimeoExceptionEnumType;
import Vimeo.VimeoQuality.VimeoQuality;
import base.AppConstant;
import utils.Utils;

/**
 * Finds the playable stream of a Vimeo video: fetches the video's player configuration (JSON at
 * AppConstant.vimeo_config_url, the id in place of %s) off the UI thread, picks the progressive
 * stream of the quality asked (hd the widest, mob the narrowest, sd the one between) and calls
 * back on the UI thread.
 */
public class VimeoExtractor {

	private final String videoId;
	private final VimeoQuality quality;
	private final VimeoCallback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The context is taken but not kept.
	 */
	public VimeoExtractor(String videoId, Context context, VimeoQuality quality, VimeoCallback callback) {
		this.videoId = videoId;
		this.quality = quality;
		this.callback = callback;
	}

	public void downloadVideoFile() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String url = streamUrl(fetchConfig());
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.vimeoURLCallback(url);
						}
					});
				} catch (final VimeoException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.videoExceptionCallback(e);
						}
					});
				}
			}
		}).start();
	}

	private String fetchConfig() throws VimeoException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					String.format(AppConstant.vimeo_config_url, videoId)).openConnection();
			// Only a 404 counts as not found. Other error codes make getInputStream throw an
			// IOException, which the generic catch reports as a connection error.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new VimeoException("Video " + videoId + " not found", VimeoExceptionEnumType.VIMEO_FILE_NOT_FOUND);
			}
			return Utils.ReadStream(connection.getInputStream());
		} catch (VimeoException e) {
			throw e;
		} catch (Exception e) {
			throw new VimeoException("Could not reach Vimeo: " + e.getMessage(), VimeoExceptionEnumType.VIMEO_CONNECTION_ERROR);
		}
	}

	private String streamUrl(String config) throws VimeoException {
		try {
			JSONArray streams = new JSONObject(config).getJSONObject("request")
					.getJSONObject("files").getJSONArray("progressive");
			List<JSONObject> sorted = new ArrayList<JSONObject>();
			for (int i = 0; i < streams.length(); i++) {
				sorted.add(streams.getJSONObject(i));
			}
			// Sorts ascending by width. optInt gives 0 for a missing width, so such a stream sorts
			// first and counts as the narrowest.
			Collections.sort(sorted, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return a.optInt("width") - b.optInt("width");
				}
			});
			int last = sorted.size() - 1;
			// With widths 640, 960, 1280 and 1920, last is 3: mob takes 640, hd takes 1920 and sd
			// takes index 1, which is 960. An empty list gives last -1 and an index out of range,
			// which ends as not playable.
			int index = quality == VimeoQuality.mob ? 0 : quality == VimeoQuality.hd ? last : last / 2;
			return sorted.get(index).getString("url");
		} catch (Exception e) {
			throw new VimeoException("Video " + videoId + " has no playable stream", VimeoExceptionEnumType.VIME_NOT_PLAYABLE);
		}
	}
}
