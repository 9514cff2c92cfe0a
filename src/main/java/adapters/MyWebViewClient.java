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

/**
 * Shows a "Loading..." progress dialog while a page loads and reports certificate errors in an
 * alert.
 */
public class MyWebViewClient extends WebViewClient {
	boolean showLoading;
	Context mContext;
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
        // Returning false lets this WebView load every URL itself rather than handing it to
        // another app.
        return false;
    }
    

    
    @Override
    public void onPageStarted(WebView view, String s, Bitmap b) {
		try {
    	// A new dialog is made only when none exists or the last one is hidden, so repeated page
    	// starts do not stack dialogs.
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
                // The message starts with a tab character.
                ld.setMessage("	Loading...");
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
    	// Closes the dialog opened in onPageStarted.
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
  public void onReceivedSslError(WebView view, final SslErrorHandler  handler, SslError  e)
  {
	  Log.e("load","10");
	  // No dialog exists when the error comes before any page started.
	  if(ld!=null)
	  ld.dismiss();
	  // This default stays when the primary error is none of the codes below.
	  String message = "The certificate is not yet valid";
	  // These are SslError primary error codes, matching the messages assigned below.
	  if(e.getPrimaryError()==4 || e.getPrimaryError()==1 || e.getPrimaryError()==2 || e.getPrimaryError()==5
			|| e.getPrimaryError()==0 || e.getPrimaryError()==3)
	  {
		  if(e.getPrimaryError()==4)
		  {
			 message="The date of the certificate is invalid";
		  }
	     
		  else if(e.getPrimaryError()==5)
	      {
		  message="A generic error occurred";
          }
          else if(e.getPrimaryError()==1)
          {
          message="The certificate has expired";
          }
          else if(e.getPrimaryError()==2)
          {
           message="Hostname mismatch" ;
          }
          else if(e.getPrimaryError()==0)
          {
           message="The certificate is not yet valid";
          }
          else if(e.getPrimaryError()==3)
          {
           message="The certificate authority is not trusted";
          }
	  }

          // tell the user about the certificate error; the page load is cancelled
          handler.cancel();
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setMessage(message);

         builder.setNegativeButton("cancel", new DialogInterface.OnClickListener(){
         @Override
         public void onClick(DialogInterface dialog, int which) {
	        // The load was already cancelled before the alert appeared; this button only closes
	        // it.
	        handler.cancel();
         }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
}


}
