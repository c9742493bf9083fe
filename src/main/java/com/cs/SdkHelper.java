/*
 * Reads string values from the application's manifest meta-data, using the activity stored by
 * init.
 */
package com.cs;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

public class SdkHelper
{	

    public static Activity activity;

    
  	/**
  	 * Returns an empty string rather than null when the key is absent or not a string, when there
  	 * is no meta-data, or when init was never called, because the resulting exceptions are caught.
  	 */
  	public static String getMetaData(String name){
  		String value = "";

  		
  		try {
			value = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
			Log.d("SdkHelper", "getMetaData " + name+ " " + value);
	    } catch (Exception e) {
	    	e.printStackTrace();
	        Log.d("SdkHelper", "getMetaData Fail! " + name);
	        return "";
	    }	

	    if(value == null){
	    	return "";
	    }

	    return value;
  	}

    public static void init(Activity act)
    {
    	activity = act;
	}
   
}
