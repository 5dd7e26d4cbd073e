package com.draronor.kidsphotoframes.vq1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.io.File;

/**
 * Home screen: adds a text through TextActivity and opens My Creations. The back key opens the
 * exit screen.
 */
public class MainActivity extends Activity {

	/**
	 * The app's own folder of finished pictures, under the device's public Pictures folder.
	 */
	public static File APP_FILE_PATH = new File(
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
			"KidsPhotoFrames");

	static final int TEXT_REQUEST = 1;

	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		textView = (TextView) findViewById(R.id.textView);

		findViewById(R.id.btnAddText).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MainActivity.this, TextActivity.class), TEXT_REQUEST);
			}
		});

		findViewById(R.id.btnCreations).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ViewFilesActivity.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
			// The keys TextActivity writes; "textTypeface" is an index into R.array.FontFamily.
			String[] fontFamilies = getResources().getStringArray(R.array.FontFamily);
			textView.setText(data.getStringExtra("text"));
			textView.setTextSize(data.getIntExtra("textSize", 18));
			textView.setTypeface(Typeface.createFromAsset(getAssets(),
					fontFamilies[data.getIntExtra("textTypeface", 0)]));
			textView.setTextColor(data.getIntExtra("textColor", 0));
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Settings.class));
	}
}
