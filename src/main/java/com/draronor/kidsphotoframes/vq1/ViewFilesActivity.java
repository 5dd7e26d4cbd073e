/*
 * Shows every file found in the app's output folder as a grid of thumbnails and opens the tapped
 * one in DoneActivity. An AsyncTask lists the folder off the main thread and hands each path back
 * to the UI thread. There it is added to the static itemList, which both the adapter and the click
 * listener read, so grid positions index that list directly. A banner ad loads in onCreate,
 * StartApp is initialised before the layout is set, and the StartApp ad object follows this
 * activity's resume and pause.
 */
package com.draronor.kidsphotoframes.vq1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

public class ViewFilesActivity extends Activity {
	
	public static int w = 0;
	
	/**
	 * Public static handle to the latest instance, set in onCreate.
	 */
	public static Activity fa;
	
	/**
	 * Static, so the list outlives this activity. onPreExecute clears it before each load, so
	 * earlier visits do not leave duplicate paths.
	 */
	public static ArrayList<String> itemList = new ArrayList<String>();
	AsyncTaskLoadFiles myAsyncTaskLoadFiles;
	MyViewFilesAdapter myImageAdapter;
	
	public AdView adView;
	private InterstitialAd interstitial;
	
	/**
	 * Its onResume and onPause are forwarded from this activity's own lifecycle methods below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStartAppConfig();
		setContentView(R.layout.activity_viewfiles);

		setAdmobBannerAds();
		
		fa = this;
		
		GridView myGridView = (GridView)findViewById(R.id.gridview);

        myImageAdapter = new MyViewFilesAdapter(this);
		myGridView.setAdapter(myImageAdapter);

		myAsyncTaskLoadFiles = new AsyncTaskLoadFiles(myImageAdapter);
        myAsyncTaskLoadFiles.execute();
		
		myGridView.setOnItemClickListener(myOnItemClickListener);
	}
		
	public void  setAdMobInterstitialAds(){
		// Create the interstitial.
		  interstitial = new InterstitialAd(this);
		  interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));

		  // Create ad request.
		  AdRequest adRequest = new AdRequest.Builder().build();

		  // Begin loading your interstitial.
		  interstitial.loadAd(adRequest);
		  
		  // The listener shows the interstitial as soon as it finishes loading.
		  interstitial.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                super.onAdLoaded();
	                interstitial.show();
	            }
	        });
	}
	
	public void setAdmobBannerAds(){
		adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	public void setStartAppConfig()
	{
		// Called at the start of onCreate, before setContentView, with the account and application
		// ids taken from string resources.
		StartAppSDK.init(this,
				getString(R.string.startapp_account_id),
				getString(R.string.startapp_application_id),
				true);
	}
	
	public void setStartAppshowSliderAds()
	{
		StartAppAd.showSlider(this);
	}
	
	public void setStartAppshowSplashAds(Bundle savedInstanceState)
	{
		StartAppAd.showSplash(this, savedInstanceState);
	}
	
	public void setStartAppInterstitialAds()
	{
		// Shows the ad that is already loaded, then loads the next one for a later call.
		startAppAd.showAd();
		startAppAd.loadAd();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			Intent i = new Intent(ViewFilesActivity.this, DoneActivity.class);
			// position indexes itemList directly, which matches the grid because the adapter reads
			// the same list.
			i.putExtra("IMG_PATH", itemList.get(position));
			i.putExtra("pos", position);
			startActivity(i);
		}

	};
	
	public class MyViewFilesAdapter extends BaseAdapter {

		private final LayoutInflater mInflater;

		public MyViewFilesAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}
		
		void add(String path){
			itemList.add(path);
		}
		
		void clear(){
			itemList.clear();
		}

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public String getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused when one is given. Each new cell stores its ImageView as a
			// tag keyed by R.id.picture, so later calls skip the lookup.
			View grid_image = convertView;

			if (grid_image == null) {
				grid_image = mInflater.inflate(R.layout.grid_viewfiles, parent, false);
                grid_image.setTag(R.id.picture, grid_image.findViewById(R.id.picture));
			}
			
            ImageView picture = (ImageView)grid_image.getTag(R.id.picture);
            
            String filePath = getItem(position);
	        File imgFile = new File(filePath);
	        
            // Decodes the full file through its URI on the UI thread for each cell shown.
            picture.setImageURI(Uri.fromFile(imgFile));
			return grid_image;
		}
	}
	
	public class AsyncTaskLoadFiles extends AsyncTask<Void, String, Void> {

		File targetDirector;
		MyViewFilesAdapter myTaskAdapter;

		public AsyncTaskLoadFiles(MyViewFilesAdapter cListAdapter) {
			myTaskAdapter = cListAdapter;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// targetDirector is set in onPreExecute, which runs before this method.
			File[] files = targetDirector.listFiles();
			// listFiles() returns null when the directory is missing or unreadable
			if(files == null) return null;
			for(File file : files){
				// Each path goes to onProgressUpdate on the UI thread, so itemList changes only
				// there. The loop stops early once the task is cancelled.
				publishProgress(file.getAbsolutePath());
				if(isCancelled()) break;
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// The grid redraws once here, after every path has been added.
			myTaskAdapter.notifyDataSetChanged();
			super.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute() {
			targetDirector = MainActivity.APP_FILE_PATH;
			// The list is cleared on the UI thread before the background listing starts.
			myTaskAdapter.clear();
			super.onPreExecute();
		}
		
		@Override
		protected void onProgressUpdate(String... values) {
			myTaskAdapter.add(values[0]);
			super.onProgressUpdate(values);
		}

	}
}
