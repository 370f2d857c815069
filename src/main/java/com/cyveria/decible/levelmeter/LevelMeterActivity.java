/*
 * Shows the live microphone level in four ways: a rotating needle, a whole-dB reading with a
 * separate tenths digit, a descriptive range label, and a line chart over time. A start press on
 * the play toggle reads the sample rate and audio source from shared preferences, configures and
 * starts MicrophoneInput, and launches ChartTask. A stop press stops both. Each frame goes through
 * processAudioFrame, which smooths the RMS, converts it to dB and posts a single UI update that
 * moves the needle and sets the texts. ChartTask reads the shared chartLevel field every 200 ms to
 * extend the chart.
 */
package com.cyveria.decible.levelmeter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cyveria.decible.analog.graph.levels.free.R;

import java.text.DecimalFormat;
import java.util.Random;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LevelMeterActivity extends BaseAdsActivity implements MicrophoneInputListener {
	MicrophoneInput micInput;
	ImageView imageneedle;
	RelativeLayout image;
	TextView mdBTextView,rangetxt;
	private TextView dbtext;
	
	TextView mdBFractionTextView;
	private TextView mGainTextView;
	BarLevelDrawable mBarLevel;
	private static final String TAG = "LevelMeterActivity";
	/**
	 * Set when a frame is accepted and cleared only at the end of its posted UI update, so frames
	 * that arrive while an update is pending are dropped and counted in mDrawingCollided.
	 */
	private volatile boolean mDrawing;
	private volatile int mDrawingCollided;
	int mSampleRate;
	int mAudioSource;
	LinearLayout chartlay;
	/**
	 * Angle at which the previous needle animation ended, so each new rotation starts from where
	 * the needle is shown.
	 */
	private float currentDegree=0f;
	 public GraphicalView mChart;
	 	
		public XYSeries levelSeries ;
		public XYSeriesRenderer levelRenderer;
		public XYMultipleSeriesRenderer multiRenderer;
		public XYMultipleSeriesDataset dataset ;
		LinearLayout chartContainer;
	 float mOffsetdB = 55.0f; // Offset added to the level for the needle and the bar.
	// Input sensitivity is set such that 90 dB SPL yields RMS of 2500 for
	// 16-bit samples, i.e. 20 * log_10(2500 / mGain) = 90.
	float readingOffsetdB = 15.0f;
	/**
	 * readingOffsetdB shifts the shown reading and the range bands, and chartOffsetdB shifts the
	 * plotted level; both add to rmsdB.
	 */
	float chartOffsetdB = 15.0f;
	float needleAngle;
	float chartLevel;
	/**
	 * About 2500 / 31622.8 = 0.0791. In processAudioFrame this gives rmsdB = 20*log10(0.0791*rms),
	 * so an rms of 2500 yields about 45.9 dB and an rms of 1 yields about -22.0 dB.
	 */
	double mGain = 2500.0 / Math.pow(10.0, 90.0 / 20.0);
	/**
	 * Tracks the total gain change made by DbClickListener, with the opposite sign, for display.
	 */
	double mDifferenceFromNominal = 0.0;
	double mRmsSmoothed; // Temporally filtered version of RMS.
	double mAlpha = 0.9; // Coefficient of IIR smoothing filter for RMS.
	float rmsdB = 0.0f;
	AsyncTask<Void, String, Void> mChartTask;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	super.onCreate(savedInstanceState);
	
	
	setContentView(R.layout.activitymain);


	
	// Must come after setContentView, because it looks up chart_container in the inflated layout.
	setupChart() ;
	chartlay=(LinearLayout) findViewById(R.id.chart_container);
	
	rangetxt=(TextView)findViewById(R.id.tvrangetext);
	dbtext=(TextView)findViewById(R.id.textdb);
	dbtext.setTextColor(Color.YELLOW);
	dbtext.setTextSize(20);
	
	rangetxt.setTextColor(Color.WHITE);
	rangetxt.setTextSize(18);
	
	
	
	// Only created here with this activity as the frame listener; capture begins when the play
	// toggle is checked.
	micInput = new MicrophoneInput(this);
	
	 image = (RelativeLayout) findViewById(R.id.imageViewCompass);

	
	imageneedle=(ImageView)findViewById(R.id.imageneedle);	
	mBarLevel = (BarLevelDrawable) findViewById(R.id.bar_level_drawable_view);
	// The bar stays hidden but still receives setLevel and serves as the view that UI updates are
	// posted to.
	mBarLevel.setVisibility(View.GONE);
	mdBTextView = (TextView) findViewById(R.id.dBTextView);
	
	mdBFractionTextView = (TextView) findViewById(R.id.dBFractionTextView);
	

	final ToggleButton onOffButton = (ToggleButton) findViewById(R.id.on_off_toggle_button);
	// Clearing all three texts leaves only the play/pause background drawables visible on the
	// toggle.
	onOffButton.setText(null);
	onOffButton.setTextOn(null);
	onOffButton.setTextOff(null); 
	 View.OnClickListener tbListener = new View.OnClickListener() {
	        public void onClick(View view) {
	        	 
	            if (onOffButton.isChecked()) {
	            	onOffButton.setBackgroundResource(R.drawable.pause);
	                // Preferences are read on every start press, so changed settings take effect
	                // at the next start.
	                readPreferences();
	                micInput.setSampleRate(mSampleRate);
	                micInput.setAudioSource(mAudioSource);
	                micInput.start();
	            	// Each start runs a ChartTask from step 0; the stop press cancels it.
	            	mChartTask = new ChartTask().execute();
	        } 
	            	else {
	            		onOffButton.setBackgroundResource(R.drawable.play);
	            		micInput.stop();
	            		// cancel(true) interrupts ChartTask's sleep, and the resulting exception
	            		// ends its loop.
	            		mChartTask.cancel(true);
	            	}
	        }
	    };
	    onOffButton.setOnClickListener(tbListener);
	    
	    final ToggleButton onOffButton1 = (ToggleButton) findViewById(R.id.on_off_toggle_button1);
		onOffButton1.setText(null);
		onOffButton1.setTextOn(null);
		onOffButton1.setTextOff(null); 
		 View.OnClickListener tbListener1 = new View.OnClickListener() {
		        public void onClick(View view) {
		        	 
		            // Switches between two meter face sets; checked selects meter3/needl1 and
		            // unchecked selects img_compass/needle2.
		            if (onOffButton1.isChecked()) {
		            	image.setBackgroundResource(R.drawable.meter3);
		            	onOffButton1.setBackgroundResource(R.drawable.toggel_button1);
		            	imageneedle.setBackgroundResource(R.drawable.needl1);
		            
		        } 
		            	else {
		            		image.setBackgroundResource(R.drawable.img_compass);
		            		onOffButton1.setBackgroundResource(R.drawable.toggel_button2);
		            		imageneedle.setBackgroundResource(R.drawable.needle2);
		            	}
		        }
		    };
		    onOffButton1.setOnClickListener(tbListener1);
	}


	/**
	 * Publishes a step index every 200 ms; onProgressUpdate runs on the UI thread and plots the
	 * current chartLevel at that step's time.
	 */
	public class ChartTask extends AsyncTask<Void, String, Void>{  
		  
	    @Override  
	    protected Void doInBackground(Void... values) {  
	     try {  
	    	  Random random = new Random();
	    	  int max=1000;
	      // Has no exit condition; cancel(true) interrupts the sleep, which ends the loop.
	      for (int i = 0;; i++) {  
	       try {  
	        int k = random.nextInt(max);  
	        String str_input[] = {Integer.toString(i), Integer.toString(k)};  
	      
	        
	        publishProgress(str_input);  
	        Thread.sleep(200);  
	       } catch (Exception e) {  
	        break;  
	       }  
	      }  
	     } catch (Exception e) {  
	     }  
	     return null;  
	    }  
	  
	    protected void onProgressUpdate(String... str_input) {  
	     // Plot the current chart level against the seconds since the start, a step being 200 ms
	    	 levelSeries.add(Integer.parseInt(str_input[0]) * 0.2, chartLevel);
	    	   mChart.repaint();  
	    }  
	  
	}  
	
	
	private void readPreferences() {
		SharedPreferences settings = getSharedPreferences("LevelMeter", MODE_PRIVATE);
		// Falls back to 8000 and 6 when nothing has been saved under these keys.
		mSampleRate = settings.getInt("SampleRate", 8000);
		mAudioSource = settings.getInt("AudioSource", 6);
	}

	/**
	 * Does the RMS and dB math on the calling thread and posts only the view changes to the UI
	 * thread.
	 */
	public void processAudioFrame(short[] audioFrame) {
		// Compute the RMS value. (Note that this does not remove DC).
		if(!mDrawing) {
			mDrawing = true;
		
		double rms = 0.0;
		for (int i = 0; i < audioFrame.length; i++) {
			// Each product is at most 32768² = 1,073,741,824, which fits in an int before it is
			// added to the double sum.
			rms += audioFrame[i]*audioFrame[i];
		}
		// Example of the smoothing that follows: with mAlpha 0.9 and a steady rms of 1000 starting
		// from 0, mRmsSmoothed becomes 100 after one frame and 190 after two.
		rms = Math.sqrt(rms/audioFrame.length);
		
		
		
		
		
	// Compute a smoothed version for less flickering of the display.
		mRmsSmoothed = mRmsSmoothed * mAlpha + (1 - mAlpha) * rms;
		// An RMS below one sample step, as in silence, counts as one step, so that log10(0) =
		// -Infinity never reaches the needle angle and the range checks.
		rmsdB= (float) (20 * Math.log10(mGain * Math.max(mRmsSmoothed, 1.0)));
		// Update the bar on the UI thread.
	    mBarLevel.post(new Runnable() { 
	    	@Override
	        public void run() {
	    		 	 
	    		// Example at an rms of 2500: rmsdB 45.9 gives chartLevel 60.9 and a needle angle
	    		// of 100.9 degrees. At the silence floor of -22.0 dB the needle sits at 33.0.
	    		chartLevel=chartOffsetdB+rmsdB;  
	     		needleAngle=mOffsetdB + rmsdB;  
	    		// Rotates around the needle image's own centre (0.5, 0.5 relative to itself).
	    		RotateAnimation ra = new RotateAnimation(
	                    currentDegree,
	                    needleAngle,
	                     Animation.RELATIVE_TO_SELF, 0.5f,
	         	        Animation.RELATIVE_TO_SELF,
	                    0.5f
	            );
	            
	               
	            ra.setDuration(10);
	            // Without fill-after, the needle would snap back to its layout angle when the 10
	            // ms animation ends.
	            ra.setFillAfter(true);
	            imageneedle.startAnimation(ra);
	            currentDegree =needleAngle;            
	        	
	    		
	    		
	        	// Uses the needle angle, not the dB value, so 100.9 degrees gives a bar level of
	        	// 1.68.
	        	float level = needleAngle/60.0f;
	        	mBarLevel.setLevel(level);
	        	DecimalFormat df = new DecimalFormat("##");
				// The shown reading is the same level that the range label below uses.
				mdBTextView.setText(df.format(rmsdB+readingOffsetdB) + "db");
				// The bands are [0,10), [10,20) … [130,140), and each one sets the next multiple
				// of ten. A reading of 47.3 shows "50db" and "Quiet Office Area". A reading below
				// 0, such as the silence floor of about -7, or one of 140 and above matches no
				// band, so both labels keep their previous text.
				if(rmsdB+readingOffsetdB>=0 && rmsdB+readingOffsetdB<10){
					dbtext.setText("10db");
					rangetxt.setText("Breathing");
					
					
				}
				
				if(rmsdB+readingOffsetdB>=10 && rmsdB+readingOffsetdB<20){
					dbtext.setText("20db");
					rangetxt.setText("Leaves Rusting");
					
				}
				if(rmsdB+readingOffsetdB>=20 && rmsdB+readingOffsetdB<30){
					dbtext.setText("30db");
					rangetxt.setText("Whisper");
				}
				
				
					if(rmsdB+readingOffsetdB>=30 && rmsdB+readingOffsetdB<40){
					dbtext.setText("40db");
					rangetxt.setText("Quiet Residential Area");
					}
					if(rmsdB+readingOffsetdB>=40 && rmsdB+readingOffsetdB<50){
					dbtext.setText("50db");
					rangetxt.setText("Quiet Office Area");
					}
					if(rmsdB+readingOffsetdB>=50 && rmsdB+readingOffsetdB<60){
					dbtext.setText("60db");
					rangetxt.setText("Normal Conversation");
					}
					if(rmsdB+readingOffsetdB>=60 && rmsdB+readingOffsetdB<70){
					dbtext.setText("70db");
					rangetxt.setText("Traffic vaccums");				
				}
					if(rmsdB+readingOffsetdB>=70 && rmsdB+readingOffsetdB<80){
					dbtext.setText("80db");
					rangetxt.setText("Alarm Clock, Busy Street");
					}
					if(rmsdB+readingOffsetdB>=80 && rmsdB+readingOffsetdB<90){
					dbtext.setText("90db");
					rangetxt.setText("Factory Machinary Area");
					}
					if(rmsdB+readingOffsetdB>=90 && rmsdB+readingOffsetdB<100){
					dbtext.setText("100db");
					rangetxt.setText("Subway train, Blower");
					
					}
					if(rmsdB+readingOffsetdB>=100 && rmsdB+readingOffsetdB<110){
					dbtext.setText("110db");
					
					rangetxt.setText("Concert Hall");
				}
					if(rmsdB+readingOffsetdB>=110 && rmsdB+readingOffsetdB<120){
					dbtext.setText("120db");
					rangetxt.setText("Jet Planes");
					}
					
					if(rmsdB+readingOffsetdB>=120 && rmsdB+readingOffsetdB<130){
					dbtext.setText("130db");
					rangetxt.setText("Ambulance siren");
					}
					if(rmsdB+readingOffsetdB>=130 && rmsdB+readingOffsetdB<140){
					dbtext.setText("140db");
					rangetxt.setText("Gun Shot");
					
					}
					
					 // Takes the tenths digit from rmsdB. Because readingOffsetdB is a whole
					 // number, this is also the tenths digit of the shown reading; 47.36 gives 474
					 // % 10 = 4. The absolute value keeps negative levels from producing a
					 // negative digit.
					 int one_decimal = Math.round(Math.abs(rmsdB*10)) % 10;
		
		mdBFractionTextView.setText(Integer.toString(one_decimal));
					
					
				
				// Cleared last, so the next frame is accepted only after every view change above
				// has run.
				mDrawing = false;
	        
	        }        	        	
	    });
	} else {
		mDrawingCollided++;
		Log.v(TAG, "Level bar update collision, i.e. update took longer " +
				"than 20ms. Collision count" + Double.toString(mDrawingCollided));
	}
}
	
	
	
	
	
	/**
	 * Builds the single-series dataset and renderer, then adds the line chart view to
	 * chart_container. ChartTask later appends to levelSeries and repaints mChart.
	 */
	public void setupChart() {
	
		   // Creating an  XYSeries for the level values
		    levelSeries = new XYSeries("");  
		    // Creating a dataset to hold each series  
		     dataset = new XYMultipleSeriesDataset();  
		    // Adding the series to the dataset  
		     dataset.addSeries(levelSeries);
		    // Creating XYSeriesRenderer to customize levelSeries 
		    
		     levelRenderer = new XYSeriesRenderer();  
		    levelRenderer.setColor(Color.parseColor("#7b0202")); 
		    levelRenderer.setLineWidth(3);  
		    
		    multiRenderer = new XYMultipleSeriesRenderer();
			multiRenderer.setChartTitle("Sound Chart");
		    // Set the text size for chart title
			multiRenderer.setChartTitleTextSize(20.0f);
		    // Set the axis titles and their text size
			multiRenderer.setXTitle("Seconds");
		    multiRenderer.setAxisTitleTextSize(20.0f);
		    multiRenderer.setYTitle("db");
			multiRenderer.setZoomEnabled(false,false);
			multiRenderer.setPanEnabled(false,false);
			// The initial view starts at x = 20 seconds and y = 0 dB, and zoom and pan are
			// disabled.
			multiRenderer.setXAxisMin(20.0);
			// Set the text size for chart labels
			multiRenderer.setLabelsTextSize(15.0f);
			// Set the text size for legend text
			multiRenderer.setLegendTextSize(15.0f);
			// Set the color of the labels
			multiRenderer.setLabelsColor(Color.BLACK);
			multiRenderer.setXLabelsColor(Color.BLACK);
			// This runs before any frame is processed, so rmsdB is still 0.0f and the index passed
			// is 0.
			multiRenderer.setYLabelsColor((int) rmsdB,Color.BLACK);
			  multiRenderer.setYAxisMin(0);
		    // Setting background colors
		    multiRenderer.setApplyBackgroundColor(true);
		    multiRenderer.setBackgroundColor(Color.TRANSPARENT);
		    multiRenderer.setMarginsColor(Color.WHITE);
		    multiRenderer.addSeriesRenderer(levelRenderer);
		    
		    // Get the chart container from XML 
		     chartContainer = (LinearLayout) findViewById(R.id.chart_container);

		    // Initialize the level chart  
		    mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, multiRenderer);  
		    // Add the line chart to the container  
		    chartContainer.addView(mChart);  
		
	}

	@Override
	public void onBackPressed () {
		super.onBackPressed();
		// Ends the whole process after the default back handling has finished the activity.
		System.exit(0);
	}
	 @Override
	    protected void onDestroy() {
	        super.onDestroy();
	      // Stops capture before the process exits.
	      micInput.stop();
	      System.exit(0);
	    }

	/**
	 * Changes the input gain by a fixed number of dB per click and shows the total change.
	 */
	private class DbClickListener implements View.OnClickListener {
		private double gainIncrement;

		public DbClickListener(double gainIncrement) {
			this.gainIncrement = gainIncrement;
		}

		@Override
		public void onClick(View v) {
			// A +5 dB increment multiplies mGain by about 1.778, which raises every later rmsdB by
			// 5 and moves the shown difference to "-5 dB".
			mGain *= Math.pow(10.0, gainIncrement / 20.0);
			mDifferenceFromNominal -= gainIncrement;
			DecimalFormat df = new DecimalFormat("##.# dB");
			mGainTextView.setText(df.format(mDifferenceFromNominal));
		}
	}
	}
