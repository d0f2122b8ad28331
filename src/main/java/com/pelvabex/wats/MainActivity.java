/*
 * Runs a two-screen flow inside one activity by swapping layouts with setContentView instead of
 * starting new activities. Pressing button1 on the main layout may request an interstitial ad and
 * starts a 12-second countdown that shows a progress animation, then switches to the second
 * layout. There, button2 opens a store listing in another app, and button3 reinflates the main
 * layout, looks up its views again and wires button1 the same way. The countdown and interstitial
 * live in fields shared by both screens, and onDestroy cancels any running countdown.
 */
package com.pelvabex.wats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private CountDownTimer mCountDown;
	private InterstitialAd mInterstitial;

	/**
	 * Starts at 1 and is incremented before the check, so only the first button1 press (count 2)
	 * requests an interstitial; it is never reset, even after returning through button3.
	 */
	int clickCount = 1;
	ProgressBar progressBar1;
	Button button1,button2,button3;
	TextView textView1;
	EditText editphone1;
	ImageView imagetView1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		button1=findViewById(R.id.button1);
		textView1=findViewById(R.id.textView1);
		editphone1=findViewById(R.id.editphone1);
		imagetView1=findViewById(R.id.imagetView1);
		progressBar1=findViewById(R.id.progressBar1);
		
		
		//START BANER 
		final AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		//END BANER
		
		// The network state is queried but not used
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		conMgr.getActiveNetworkInfo();
		
		
		
		
		
		
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				clickCount++;
				
				if(clickCount<=2)
				loadInterstitial();
				
				
				
				// Cancelling the old timer first keeps repeated presses from stacking countdowns
				// that would each call showSecondScreen.
				if (mCountDown != null) mCountDown.cancel();
				// With 12000 ms and a 1000 ms interval there are about twelve ticks, and each one
				// resets the image to animon and restarts its frames, so animon must be an
				// AnimationDrawable or the cast throws ClassCastException.
				mCountDown = new CountDownTimer(12000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						progressBar1.setVisibility(View.VISIBLE);
						textView1.setVisibility(View.VISIBLE);
						imagetView1.setImageResource(R.drawable.animon); 
						AnimationDrawable frameAnimation = (AnimationDrawable) imagetView1.getDrawable();
				        frameAnimation.start();
				
					
					}
					@Override
					public void onFinish() {
						// Views are hidden and the image reset before the layout swap, which
						// detaches these views from the screen.
						mCountDown.cancel();
						progressBar1.setVisibility(View.INVISIBLE);
						textView1.setVisibility(View.INVISIBLE);
						imagetView1.setImageResource(R.drawable.cen3); 
						//Move to another screen
						showSecondScreen();
					}
				}.start();
				
				
			}
		});
	}
	/**
	 * Replacing the whole content view leaves the main-screen view fields pointing at detached
	 * views until button3's handler looks them up again.
	 */
	public void showSecondScreen() {
	    setContentView(R.layout.activity_main2);

	    button2 = findViewById(R.id.button2);
	    button3 = findViewById(R.id.button3);
	   
	    button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				 // startActivity throws ActivityNotFoundException if no installed app handles this
				 // ACTION_VIEW URI.
				 Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.pelvabex.wats");
				 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	             startActivity(goToMarket);
				
			}
		});
	    
	    button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			    //Back to main screen
				showMainScreen();
				// loadInterstitial here ignores clickCount, so every press of button3 requests an interstitial.
				loadInterstitial();
				// showMainScreen reinflated activity_main, so the view fields must be looked up again before
				// new listeners are attached.
				button1=findViewById(R.id.button1);
				textView1=findViewById(R.id.textView1);
				editphone1=findViewById(R.id.editphone1);
				imagetView1=findViewById(R.id.imagetView1);
				progressBar1=findViewById(R.id.progressBar1);
					
				// The reinflated layout holds a new AdView, so its banner needs its own load
				// request.
				final AdRequest adRequest = new AdRequest.Builder().build();
				((AdView) findViewById(R.id.adView)).loadAd(adRequest);
					
					
					// Shares clickCount and mCountDown with the listener set in onCreate, so a
					// press here after earlier presses requests no interstitial.
					button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							
							clickCount++;
							
							if(clickCount<=2)
							loadInterstitial();
							
							if (mCountDown != null) mCountDown.cancel();
							mCountDown = new CountDownTimer(12000, 1000) {
								@Override
								public void onTick(long millisUntilFinished) {
									
									progressBar1.setVisibility(View.VISIBLE);
									textView1.setVisibility(View.VISIBLE);
									imagetView1.setImageResource(R.drawable.animon); 
									AnimationDrawable frameAnimation = (AnimationDrawable) imagetView1.getDrawable();
							        frameAnimation.start();
							
								
								}
								@Override
								public void onFinish() {
									mCountDown.cancel();
									progressBar1.setVisibility(View.INVISIBLE);
									textView1.setVisibility(View.INVISIBLE);
									imagetView1.setImageResource(R.drawable.cen3); 
									//Move to another screen
									showSecondScreen();
								}
							}.start();
							
							
						}
					});
			}
		});
	    
	    
	}
	/**
	 * Only swaps the layout and fetches button3; callers must look up the other views and attach
	 * listeners themselves.
	 */
	public void showMainScreen()
	{
		setContentView(R.layout.activity_main);
		
		button3 = findViewById(R.id.button3);
	}
	
	/**
	 * Each call builds a new InterstitialAd and overwrites mInterstitial, and the listener reads
	 * the field rather than a local, so onAdLoaded checks and shows whichever instance was created
	 * last.
	 */
	public void loadInterstitial() {
		//LOAD ADS
				mInterstitial = new InterstitialAd(this);
				mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			    AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitial.loadAd(adRequest);
				
				mInterstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						if (mInterstitial.isLoaded()) {
							//display the interstitial
							mInterstitial.show();
						}
					}
				});
				//END LOAD ADS
	}

	@Override
	protected void onDestroy() {
		// Stops a pending onFinish from calling setContentView on an activity that is being
		// destroyed.
		if (mCountDown != null) mCountDown.cancel();
		super.onDestroy();
	}

}
