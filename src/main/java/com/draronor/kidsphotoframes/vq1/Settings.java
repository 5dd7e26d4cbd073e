/*
 * Shows a grid of nine other apps and three pulsing buttons that quit the app, open this app's
 * store page or close the screen. The parallel arrays app_icons, app_names and app_uris are read
 * at the same grid position, so they must keep the same order. One ScaleAnimation object is
 * created in onCreate and started on every button and every grid icon, so they all pulse from that
 * shared instance. Back and other keys are swallowed, so these buttons are the way out.
 */
package com.draronor.kidsphotoframes.vq1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Settings extends Activity{

	ImageButton grid_image;
	TextView grid_text;
	
	ImageView exit,rateus,cancel;
	
	ScaleAnimation myScaleAnimation;
	
	/**
	 * Entry i pairs with app_names[i] and app_uris[i]. Adding an app means adding to all three
	 * arrays at the same index.
	 */
	int[] app_icons = { R.drawable.aicon1,
			R.drawable.aicon2,R.drawable.aicon3,
			R.drawable.aicon4,R.drawable.aicon5,
			R.drawable.aicon6,R.drawable.aicon7,
			R.drawable.aicon8,R.drawable.aicon9};
	
	String[] app_names = {"Air Balloon Photo Frames","Birthday Photo Frames",
								  "Book Photo Frames","Bottle Photo Frames",
								  "Coffee Mug Photo Frames","Crystal Ball Photo Frames",
								  "Diamond  Photo Frames","Famous Photo Frames",
								  "Flower Love Photo Frames"};
	
	/**
	 * Opened with ACTION_VIEW when the grid icon at the same index is tapped.
	 */
	String[] app_uris = {"https://play.google.com/store/apps/details?id=com.draronor.airballoonphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.birthdayphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.bookphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.bottlephotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.coffeemugphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.crystalballphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.diamondphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.famousphotoframes.vq1",
			"https://play.google.com/store/apps/details?id=com.draronor.flowerlovephotoframes.vq1"};
	
	GridView grid;

	/**
	 * The empty body replaces the default handling, so the Back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		grid = (GridView) findViewById(R.id.grid1);
		grid.setAdapter(new AppsAdapter());
		
		exit = (ImageView) findViewById(R.id.exitBtn);
    	rateus = (ImageView) findViewById(R.id.rateBtn);
    	cancel = (ImageView) findViewById(R.id.cancelBtn);
    	
    	// Shrinks the view from full size to 90% on both axes around its center, since each pivot
    	// is 0.5 relative to itself. With the settings below, a 100 px icon goes to 90 px over 600
    	// ms and back, repeating forever.
    	myScaleAnimation = new ScaleAnimation(1.0f, .9f, 1.0f, .9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
    	
    	// The setters after each startAnimation call change the same shared object. So the 600 ms
    	// duration, linear pace and endless reverse repeat apply to every view running it.
    	exit.startAnimation(myScaleAnimation);
    	myScaleAnimation.setDuration(600);
    	myScaleAnimation.setInterpolator(new LinearInterpolator());
    	myScaleAnimation.setRepeatCount(Animation.INFINITE);
    	myScaleAnimation.setRepeatMode(Animation.REVERSE);

    	rateus.startAnimation(myScaleAnimation);
    	myScaleAnimation.setDuration(600);
    	myScaleAnimation.setInterpolator(new LinearInterpolator());
    	myScaleAnimation.setRepeatCount(Animation.INFINITE);
    	myScaleAnimation.setRepeatMode(Animation.REVERSE);

    	cancel.startAnimation(myScaleAnimation);
    	myScaleAnimation.setDuration(600);
    	myScaleAnimation.setInterpolator(new LinearInterpolator());
    	myScaleAnimation.setRepeatCount(Animation.INFINITE);
    	myScaleAnimation.setRepeatMode(Animation.REVERSE);
    	
    	// Sends the task to the background, finishes this activity and then ends the whole
    	// process, so no activity of the app stays alive.
    	exit.setOnClickListener(new OnClickListener(){          
            @Override
            public void onClick(View v) {
            	moveTaskToBack(true);
            	finish();
            	android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    	
    	rateus.setOnClickListener(new OnClickListener(){          
            @Override
            public void onClick(View v) {
            	// Builds the store address from this app's own package name, so it follows
            	// whatever package the app is built with.
            	Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
            	startActivity(marketIntent);
            }
        });
    	
    	cancel.setOnClickListener(new OnClickListener(){          
            @Override
            public void onClick(View v) {
            	finish();
            }
        });
	}
	
	/**
	 * Runs the default handling but returns true for every key, so each key event is reported as
	 * consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		super.onKeyDown(keyCode, event);
		return true;
	}
	
	class AppsAdapter extends BaseAdapter{

		@Override
		public final int getCount() {
			// The icon array's length sets how many cells exist, so app_names and app_uris need at
			// least that many entries.
			return app_icons.length;
		}

		@Override
        public final Object getItem(int position) {

			return app_icons.length;
        }

        @Override
        public final long getItemId(int position) {

            return position;
        }
        
        LayoutInflater inflater;
        @SuppressLint("ViewHolder")
		@Override
        public View getView(final int position, View convertView, ViewGroup parent) {

        	// A fresh cell is inflated on every call and convertView is not reused. The grid_image
        	// and grid_text fields are overwritten each time, so they hold only the last cell
        	// built.
        	inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.grid_item, null);
            grid_image = (ImageButton)v.findViewById(R.id.grid_image);
            grid_image.startAnimation(myScaleAnimation);
        	myScaleAnimation.setDuration(600);
        	myScaleAnimation.setInterpolator(new LinearInterpolator());
        	myScaleAnimation.setRepeatCount(Animation.INFINITE);
        	myScaleAnimation.setRepeatMode(Animation.REVERSE);
            grid_image.setImageResource(app_icons[position]);
            grid_text = (TextView)v.findViewById(R.id.grid_text);
            // Numbering starts at 1, so position 0 shows as "1. " followed by the first name.
            grid_text.setText((position+1) + ". " + app_names[position]);
            
            // position is final, so each listener keeps its own cell's index and opens app_uris at
            // that index.
            grid_image.setOnClickListener(new OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    					Intent myintent = new Intent(Intent.ACTION_VIEW);
    					myintent.setData(Uri.parse(app_uris[position]));
    					startActivity(myintent);
    			}
    		});

            return v;
        }
	}
}
