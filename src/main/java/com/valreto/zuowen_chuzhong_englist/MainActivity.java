/*
 * Splash screen that checks, after a two-second delay, whether the database file exists on
 * external storage. If it does, the app goes to Index_Act. If not, a dialog asks the user to
 * confirm the first-run copy and then starts CopyDB_Act. DB_Exists reads static path fields set in
 * onCreate, so they are assigned before the delayed runnable fires.
 */
package com.valreto.zuowen_chuzhong_englist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;

public class MainActivity extends Activity {
	
	private static String DATABASE_PATH;
	private static String DATABASE_FILENAME;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        DATABASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.sd_mulu); 
	    DATABASE_FILENAME = getResources().getString(R.string.sd_wjm);
        
        // The Handler is created on the main thread, so run executes on the UI thread, where
        // starting activities and showing dialogs is allowed.
        new Handler().postDelayed(new Runnable(){ 
            public void run() { 
            	// Left with Back before the delay ended: nothing more to show or open.
            	if (isFinishing())
            		return;
            	if (DB_Exists())
            	{
            		Intent intent = new Intent(MainActivity.this, Index_Act.class); 
                    startActivity(intent);
                 	finish();
            	}
            	else
            	{
            		Dialog_CopyDB();
            	}
            }
        }, 2000);
	}
	
	 public void Show_Toast(String str)
	  {
		  Toast.makeText(this,str, Toast.LENGTH_SHORT).show();
	  }
	 
	/**
	 * Creates the directory as a side effect. Any exception leaves the result false, which leads
	 * to the copy dialog.
	 */
	private static boolean DB_Exists() {
	   	boolean isFileCreate = false;
	   	
	   	try {
	   		String databaseFilename = MainActivity.DATABASE_PATH  + "/" + DATABASE_FILENAME;
	   		File dir = new File(MainActivity.DATABASE_PATH);
	   		
	   		if (!dir.exists())
	   			dir.mkdirs();
	   		File dbf=new File(databaseFilename);
	   		if(dbf.exists())
	   		{										
	   			isFileCreate=true;
	   		}
	   		
	   	} catch (Exception e) {
	   	}
	    return isFileCreate;
	   }
	
	private void Dialog_CopyDB()
    {
      	AlertDialog.Builder builder = new AlertDialog.Builder(this);
      	builder.setMessage("首次运行，需加载数据到内存卡，请确认后稍作等待……");
    	builder.setPositiveButton("点击开始加载", new DialogInterface.OnClickListener() {
    	      public void onClick(DialogInterface dialog, int which) {
    	    	  // This activity is not finished here, so it stays below CopyDB_Act. CopyDB_Act
    	    	  // then starts Index_Act and finishes itself.
    	    	  dialog.dismiss();
    	    	  
    	    	  Intent intent = new Intent();
          	      intent.setClass(MainActivity.this, CopyDB_Act.class);       			         
          	      startActivity(intent);
    	      }});
    	builder.create().show();
    }

}
