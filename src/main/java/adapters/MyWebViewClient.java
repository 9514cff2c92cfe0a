/*
 * Shows a "Loading..." ProgressDialog while a WebView loads pages, and closes it when loading
 * ends, fails or hits a certificate error. The dialog lives in the field ld, which all callbacks
 * share. onPageStarted creates and shows a new dialog when none exists or the current one is not
 * showing, and onPageFinished and onReceivedError dismiss it. onReceivedSslError dismisses it,
 * cancels the load and shows an alert naming the certificate problem.
 */
package adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
	boolean showLoading;
	Context mContext;
	/**
	 * Current progress dialog, or null until the first page starts; a dialog still showing is
	 * reused, so repeated page starts do not stack dialogs.
	 */
	ProgressDialog ld;
	public MyWebViewClient(Context g_context) {
		this.mContext = g_context;
	}
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	try{
    		Log.e("load","1");
    	}
		
    	catch (Exception e) {
    		Log.e("load","2");
    		ld.dismiss();
		e.printStackTrace();
		}
        // Returning false lets the WebView load every URL itself rather than handing it to another
        // app.
        return false;
    }
    

    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
		try {
    	if(ld!=null)
    	{
    		Log.e("load","not null"); 
    		if(ld.isShowing())
    		{
    			Log.e("load","showing");
    		}
    		else
    		{
    			Log.e("load","again");
    			ld=new ProgressDialog(mContext);
                ld.setMessage("	Loading...");
        // Touches outside the dialog do not close it.
        ld.setCanceledOnTouchOutside(false);
                ld.show();
    		}
    	}
    	else{
    		Log.e("load","3");
    		ld=new ProgressDialog(mContext);
            ld.setMessage("	Loading...");
        ld.setCanceledOnTouchOutside(false);
           ld.show();
    	}
    	
		}
    	catch (Exception e) {
    		Log.e("load","4");
    		ld.dismiss();
		e.printStackTrace();
		}
		Log.e("load","5");

    }

    @Override
    public void onPageFinished(WebView view, String url) {
    	try{
    		Log.e("load","6"); 
    	ld.dismiss();
    	}
    	catch (Exception e) {
    		Log.e("load","7");
    		ld.dismiss();
		e.printStackTrace();
		}
    	Log.e("load","8"); 
    	
    	if(ld!=null)
    	{
    		ld.dismiss();
    	if(ld!=null)
    	{
    	ld.dismiss();
    	}
    	}
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	Log.e("load","9"); 
    	if(ld!=null)
    	ld.dismiss(); 
    	if(ld!=null)
    	{
    	if(ld.isShowing())
    	ld.dismiss();
    	if(ld!=null)
    	{
    		if(ld.isShowing())
    	ld.dismiss();
    	}
    	}
    }
  @Override
  public void onReceivedSslError(WebView view, final SslErrorHandler  handler, SslError  error)
  {
	  Log.e("load","10");
	  // No dialog exists when the error comes before any page started.
	  if(ld!=null)
	  ld.dismiss();
	  // This default text stays for any primary error outside the six checked below; the
	  // SSL_NOTYETVALID branch sets the same text.
	  String message = "The certificate is not yet valid";
	  if(error.getPrimaryError()==SslError.SSL_DATE_INVALID || error.getPrimaryError()==SslError.SSL_EXPIRED || error.getPrimaryError()==SslError.SSL_IDMISMATCH || error.getPrimaryError()==SslError.SSL_INVALID
			|| error.getPrimaryError()==SslError.SSL_NOTYETVALID || error.getPrimaryError()==SslError.SSL_UNTRUSTED)
	  {
		  // Example: a certificate whose primary error is SSL_EXPIRED makes message "The
		  // certificate has expired".
		  if(error.getPrimaryError()==SslError.SSL_DATE_INVALID)
		  {
			 message="The date of the certificate is invalid";
		  }
	     
		  else if(error.getPrimaryError()==SslError.SSL_INVALID)
	      {
		  message="A generic error occurred";
          }
          else if(error.getPrimaryError()==SslError.SSL_EXPIRED)
          {
          message="The certificate has expired";
          }
          else if(error.getPrimaryError()==SslError.SSL_IDMISMATCH)
          {
           message="Hostname mismatch" ;
          }
          else if(error.getPrimaryError()==SslError.SSL_NOTYETVALID)
          {
           message="The certificate is not yet valid";
          }
          else if(error.getPrimaryError()==SslError.SSL_UNTRUSTED)
          {
           message="The certificate authority is not trusted";
          }
	  }

          // tell the user about the certificate error; the page load is cancelled
          handler.cancel();
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setMessage(message);

         // The alert's only button is cancel, which calls handler.cancel() once more; the load was
         // already cancelled just above.
         builder.setNegativeButton("cancel", new DialogInterface.OnClickListener(){
         @Override
         public void onClick(DialogInterface dialog, int which) {
	        handler.cancel();
         }
        });
        builder.create().show();
}


}
