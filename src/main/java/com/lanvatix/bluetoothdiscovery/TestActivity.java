/*
 * Declares an empty activity on the support library's ActionBarActivity base.
 */
package com.lanvatix.bluetoothdiscovery;

import android.support.v7.app.ActionBarActivity;

public class TestActivity extends ActionBarActivity {
	
}
