package com.draronor.kidsphotoframes.vq1;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows one finished picture whole: the file at the "IMG_PATH" extra.
 */
public class DoneActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.done);

		ImageView image = (ImageView) findViewById(R.id.image);
		image.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("IMG_PATH"))));
	}
}
