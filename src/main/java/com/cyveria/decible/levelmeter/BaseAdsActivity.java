package com.cyveria.decible.levelmeter;

import android.app.Activity;

/**
 * Base of the app's screens. LevelMeterActivity uses only Activity's members through it, so it
 * adds nothing; no ad service is called.
 */
public class BaseAdsActivity extends Activity {
}
