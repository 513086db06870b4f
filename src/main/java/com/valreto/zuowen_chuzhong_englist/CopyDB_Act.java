/*
 * Copies the bundled raw database onto external storage if it is not already there, opens it, and
 * runs one probe query against the essay table. It then hands over to Index_Act and finishes.
 * openDatabase does the copy and the open. Search_DB only checks whether a row with id "-1"
 * exists, to decide whether to show a completion toast. The database is closed before the next
 * screen starts. The directory and file name come from string resources and are stored in static
 * fields before openDatabase reads them.
 */
package com.valreto.zuowen_chuzhong_englist;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyDB_Act extends Activity {
	
	private static String DATABASE_PATH;
	private static String DATABASE_FILENAME;
	
	SQLiteDatabase database;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These statics must be set before openDatabase runs, because it builds the file path from
        // them.
        DATABASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.sd_mulu); 
	    DATABASE_FILENAME = getResources().getString(R.string.sd_wjm);
		database = openDatabase();
		if (database != null)
		{
			Search_DB("-1");
			database.close();
		}
		
		// Index_Act is started even when opening failed and database is null. finish() keeps this
		// screen off the back stack.
		Intent i = new Intent(CopyDB_Act.this, Index_Act.class);
        startActivity(i);
     	finish();
	}
		
	private void Search_DB(String Search_Key)
	  {
		
	    	// The toast appears only when the cursor returns at least one row for this id.
	    	String sql = "select id from ZuoWenDaQuan_ChuZhong_Eng where id ='"+ Search_Key +"'";
			Cursor cursor = database.rawQuery(sql,null);
			if (cursor.getCount()>0)
			  { 
				Show_Toast("数据加载完成！");
			  }
			cursor.close();
   }
	
	 public void Show_Toast(String str)
	  {
		  Toast.makeText(this,str, Toast.LENGTH_SHORT).show();
	  }
   private SQLiteDatabase openDatabase() {
   	SQLiteDatabase database=null;
   	
   	try {
   		String databaseFilename = CopyDB_Act.DATABASE_PATH  + "/" + DATABASE_FILENAME;
   		File dir = new File(CopyDB_Act.DATABASE_PATH);
   		if (!dir.exists())
   			dir.mkdirs();
   		
   		// 判断文件是否存在，不存在则创建该文件
   		File dbf=new File(databaseFilename);
   		// The copy runs only when the final file is missing. Bytes go to a ".tmp" sibling that is
   		// renamed only after both streams close, so an interrupted copy never sits under the real
   		// name.
   		if(!dbf.exists())
   		{										
   			// 读入原始数据库(将被复制)的输入流 
   	        InputStream is = this.getResources().openRawResource(R.raw.dict);
   	        // 输出流: a temporary file that takes the real name only once the copy is whole
   	        FileOutputStream os = new FileOutputStream(databaseFilename + ".tmp");
   	        // 输入流写入输出流
   	        byte[] buffer = new byte[8192];
   	        int count = 0;
   	        try {
   	        	// read returns -1 at end of stream, which ends the loop.
   	        	while ((count = is.read(buffer)) > 0) {
   	        		os.write(buffer, 0, count);
   	        	}
   	        } finally {
   	        	os.close();
   	        	is.close();
   	        }
   	        new File(databaseFilename + ".tmp").renameTo(dbf);
   		}
   		
   		// Any exception, including an I/O failure during the copy, leaves database null and shows
   		// the failure toast.
   		database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
   	} catch (Exception e) {
   		Show_Toast("数据加载失败！");
   	}
   	
    return database;
   }

		
}
