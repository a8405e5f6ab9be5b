/*
 * Shows an about screen with a version label, an email entry that opens a mail app on long press
 * and a site entry that opens a web page on tap. Callers start it through show, and the close
 * button only finishes it. onCreate must look up every view before calling fillInfo, because
 * fillInfo writes into the version view.
 */
package com.landeza.astroquiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AboutActivity extends Activity {
	private Button mBtClose;
	private TextView mTvVersion;
	private TextView mTvEmail;
	private TextView mTvSite;

	/**
	 * Started for a result, so the caller's onActivityResult runs with requestCode once this
	 * screen finishes.
	 */
	public static void show(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	private void goToMailClient() {
		// The recipient comes from a string resource through CGeneral, so CGeneral.resources must
		// be assigned before this runs.
		String[] emails = { CGeneral.getResString(R.string.email) };
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:")); // only email apps should handle
		intent.putExtra(Intent.EXTRA_EMAIL, emails);
		intent.putExtra(Intent.EXTRA_SUBJECT, CGeneral.APP_NAME);
		intent.putExtra(Intent.EXTRA_TEXT, "<You can write your message for developer here>");

		// If no app can take the intent, startActivity throws, and the message is shown as a toast
		// instead.
		try {
			startActivity(intent);
		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens a fixed web address with the version label as a query parameter, in whatever app
	 * handles ACTION_VIEW.
	 */
	private void goToSite() {
		Uri uri = Uri.parse("http://quizmaker.example?appver=0.07G");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
	private void fillInfo() {
		mTvVersion.setText("0.07G");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		mBtClose = findViewById(R.id.btClose);
		mBtClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		mTvVersion = findViewById(R.id.tvVersion);
		mTvEmail = findViewById(R.id.tvEmail);
		mTvSite = findViewById(R.id.tvSite);

		mTvEmail.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View p_v) {
				goToMailClient();
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

		mTvSite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p_v) {
				goToSite();
			}
		});

		fillInfo();
	}

}
