/*
 * onCreate goes straight to MainActivity when an address is already stored. Otherwise it shows the
 * form, whose button stores the typed address and then goes on. openHome starts MainActivity and
 * finishes Login, so Back from there does not return here.
 */
package com.nordedex.sunday_stream;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import base.AppConstant;

import java.io.File;

/**
 * The launcher: asks for the address of the ministry's configuration XML, stores it and opens
 * MainActivity. Once an address is stored, MainActivity opens at once.
 */
public class Login extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SharedPreferences preferences = getSharedPreferences(AppConstant.sp_name, MODE_PRIVATE);
		// Returning before setContentView skips building a screen that is about to close.
		if (preferences.contains(AppConstant.sp_login)) {
			openHome();
			return;
		}
		setContentView(R.layout.login);

		// The loading image MainActivity saved on an earlier start.
		File loading = new File(Environment.getExternalStorageDirectory(), AppConstant.app_name + ".png");
		if (loading.exists()) {
			((ImageView) findViewById(R.id.login_image)).setImageBitmap(BitmapFactory.decodeFile(loading.getPath()));
		}

		final EditText address = (EditText) findViewById(R.id.login_url);
		Button signIn = (Button) findViewById(R.id.login_button);
		signIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = address.getText().toString().trim();
				// The text is trimmed first, so an entry of spaces alone is refused too.
				if (url.length() == 0) {
					Toast.makeText(Login.this, "Please enter the configuration address.", Toast.LENGTH_SHORT).show();
					return;
				}
				// commit writes synchronously, so the address is saved before MainActivity starts.
				preferences.edit().putString(AppConstant.sp_login, url).commit();
				openHome();
			}
		});
	}

	private void openHome() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
