// Stand-in for the banner-ad service: no network and no ads, it only logs the banner asked for.
package com.sydarex;

import android.util.Log;

class BBAdmob {
	static BBAdmob admob;

	static BBAdmob GetAdmob(){
		if(admob==null) admob=new BBAdmob();
		return admob;
	}

	void ShowAdView(int style,int layout){
		Log.i("BBAdmob","banner shown, style "+style+", layout "+layout);
	}
}
