/*
 * Opens the essay database file on external storage, reads the single row whose id arrives in the
 * SCID extra, and puts its title, nianji and txt into three text views, with txt rendered from
 * HTML. Show_DB must run after setContentView, because it looks up views, and before close,
 * because it queries the open database.
 */
package com.valreto.zuowen_chuzhong_englist;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows one essay: the row whose id SearchList_Act passes as SCID, read from the same database file.
 */
public class Show_Act extends Activity {

	SQLiteDatabase database;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show);
		
		// The same file as SearchList_Act's: external storage + sd_mulu + "/" + sd_wjm.
		database = SQLiteDatabase.openOrCreateDatabase(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ getResources().getString(R.string.sd_mulu) + "/" + getResources().getString(R.string.sd_wjm), null);
		
		Show_DB(this.getIntent().getStringExtra("SCID"));
		database.close();
	}
	
	private void Show_DB(String SCID)
	{
		Cursor cursor = database.rawQuery("select title,nianji,txt from ZuoWenDaQuan_ChuZhong_Eng where id = ?", new String[] { SCID });
		// When no row matches the id, nothing is set and the views keep their layout text.
		if (cursor.moveToFirst())
		{
			((TextView) findViewById(R.id.textView2)).setText(cursor.getString(cursor.getColumnIndex("title")));
			((TextView) findViewById(R.id.textView3)).setText(cursor.getString(cursor.getColumnIndex("nianji")));
			((TextView) findViewById(R.id.textView4)).setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("txt"))));
		}
		// The cursor is closed here so that the database close in onCreate follows it.
		cursor.close();
	}
	
}
