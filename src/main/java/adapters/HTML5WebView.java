/*
 * WebView subclass that builds its own container tree. init inflates custom_screen, puts this view
 * into its main_content area and wraps the whole tree in mLayout, which getLayout exposes.
 * MyWebChromeClient swaps this view for a fullscreen custom view, such as page video, inside
 * fullscreen_custom_content. It records that view and its callback so inCustomView, hideCustomView
 * and onKeyDown can tell whether that mode is active. The context must be an Activity, because
 * init and several chrome callbacks cast it to one.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.nordedex.sunday_stream.R;

public class HTML5WebView extends WebView {

	static final String LOGTAG = "HTML5WebView";

	private Context mContext;
	public MyWebChromeClient mWebChromeClient;
	/**
	 * Non-null exactly while a fullscreen custom view is showing: set in onShowCustomView and
	 * cleared in onHideCustomView.
	 */
	private View mCustomView;
	private RelativeLayout mContentView;
	private RelativeLayout mCustomViewContainer;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private RelativeLayout mBrowserFrameLayout;
	private RelativeLayout mLayout;
	/**
	 * A single MATCH_PARENT params object that is applied to every container and view in the tree.
	 */
	static final RelativeLayout.LayoutParams COVER_SCREEN_PARAMS2 = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

	public RelativeLayout getLayout() {
		return mLayout;
	}

	public boolean inCustomView() {
		return (mCustomView != null);
	}

	@Override
	public void destroy() {
		// Every constructor runs init, so these containers are always set by the time destroy can
		// be called; they are emptied before the WebView itself is torn down.
		mLayout.removeAllViews();
		mContentView.removeAllViews();
		mCustomViewContainer.removeAllViews();
		super.destroy();

	}

	public void hideCustomView() {
		// Delegates to the chrome client, which returns at once when no custom view is showing.
		mWebChromeClient.onHideCustomView();
	}

	
	private void init(Context context) {
		mContext = context;
		// Throws ClassCastException if the view is created with a context that is not an Activity.
		Activity a = (Activity) mContext;

		// Create Layout

		mLayout = new RelativeLayout(context);

		// Inflated with no parent, so the layout params are set explicitly on each container
		// below.
		mBrowserFrameLayout = (RelativeLayout) LayoutInflater.from(a).inflate(
				R.layout.custom_screen, null);
		mContentView = (RelativeLayout) mBrowserFrameLayout
				.findViewById(R.id.main_content);
		mCustomViewContainer = (RelativeLayout) mBrowserFrameLayout
				.findViewById(R.id.fullscreen_custom_content);
		mLayout.setLayoutParams(COVER_SCREEN_PARAMS2);
		mContentView.setLayoutParams(COVER_SCREEN_PARAMS2);
		mCustomViewContainer.setLayoutParams(COVER_SCREEN_PARAMS2);
		mBrowserFrameLayout.setLayoutParams(COVER_SCREEN_PARAMS2);

		mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS2);

		@SuppressWarnings("deprecation")
		// Configure the webview
		WebSettings s = getSettings();
		s.setBuiltInZoomControls(true);
		s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		s.setSaveFormData(true);
		s.setJavaScriptEnabled(true);
		s.setJavaScriptEnabled(true);
		// This later call overrides the earlier setBuiltInZoomControls(true), so built-in zoom
		// controls end up off.
		s.setBuiltInZoomControls(false);
		s.setDomStorageEnabled(true);

		// Kept in a public field so hideCustomView and outside code can reach the same client
		// instance.
		mWebChromeClient = new MyWebChromeClient();
		setWebChromeClient(mWebChromeClient);
		// A plain WebViewClient makes link clicks load inside this view instead of being passed to
		// another app.
		setWebViewClient(new WebViewClient());

		 setScrollBarStyle (WebView.SCROLLBARS_INSIDE_OVERLAY);
		s.setDomStorageEnabled(true);
		// This view now has mContentView as its parent; a view can have only one parent, so adding
		// it to another ViewGroup directly would throw IllegalStateException.
		mContentView.addView(this, COVER_SCREEN_PARAMS2);

	}

	public HTML5WebView(Context context) {
		super(context);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public class MyWebChromeClient extends WebChromeClient {

		private View mVideoProgressView;

		@Override
		public void onShowCustomView(View view,
				WebChromeClient.CustomViewCallback callback) {

			// The web view is hidden before the check, so it stays hidden even when a second
			// custom view is turned down and its callback is notified at once.
			HTML5WebView.this.setVisibility(View.GONE);
			if (mCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}

			mCustomViewContainer.addView(view, COVER_SCREEN_PARAMS2);
			mCustomView = view;
			mCustomViewCallback = callback;
			mCustomViewContainer.setVisibility(View.VISIBLE);

		}

		@Override
		public void onHideCustomView() {
			System.out.println("customview hideeeeeeeeeeeeeeeeeeeeeeeeeee");
			// Returning early when nothing is shown means repeated hide calls do nothing.
			if (mCustomView == null)
				return;

			mCustomView.setVisibility(View.GONE);
			if (mCustomView != null)
				mCustomViewContainer.removeView(mCustomView);
			mCustomView = null;
			mCustomViewContainer.setVisibility(View.GONE);
			// The page is told through the stored callback only after the view has left the
			// container and the container is hidden.
			mCustomViewCallback.onCustomViewHidden();

			HTML5WebView.this.setVisibility(View.VISIBLE);
			// After the web view is restored, it also steps back one page in its history.
			HTML5WebView.this.goBack();

		}

		// To show loading progress
		@Override
		public View getVideoLoadingProgressView() {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			// A new progress view is inflated on every call; the field keeps only the most recent
			// one.
			mVideoProgressView = inflater.inflate(
					R.layout.video_loading_progress, null, false);

			return mVideoProgressView;
		}

		// Show title in title bar
		@Override
		public void onReceivedTitle(WebView view, String title) {
			Activity a = (Activity) mContext;
			a.setTitle(title);
		}

		// update loading progress
		@Override
		public void onProgressChanged(WebView view, int progress) {
			Activity a = (Activity) mContext;
			// Page progress runs from 0 to 100 and the window progress feature uses 0 to 10000, so
			// 50 percent becomes 5000.
			a.getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
					progress * 100);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,
				final GeolocationPermissions.Callback callback) {
			// OK grants access, and Cancel or dismissing the dialog denies it; the final false in
			// each invoke means the choice is not remembered for the origin.
			new AlertDialog.Builder(mContext)
					.setMessage(origin + " wants to use your location.")
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									callback.invoke(origin, true, false);
								}
							})
					.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									callback.invoke(origin, false, false);
								}
							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							callback.invoke(origin, false, false);
						}
					}).show();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with no custom view and with history goes back a page and consumes the key; every
		// other case falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While a custom view is showing, back skips page history and goes to the default
			// handling.
			if (mCustomView == null) {
				if (canGoBack()) {
					goBack();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
