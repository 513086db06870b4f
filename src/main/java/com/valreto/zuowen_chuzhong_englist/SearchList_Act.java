/*
 * Lists the essays that match the key from the "Search_Key" extra. onCreate opens the external
 * database, copying it from the raw resource if it is missing. Search_DB runs a LIKE query over
 * title, grade and text, and flattens each row into one string joined by "#ApE8#" in search_list,
 * before the database is closed. CustomListAdapter and the item click handler split those strings
 * back into fields. A clicked row passes its id as "SCID" to Show_Act. search_list is the shared
 * state between the query, the adapter and the click handler.
 */
package com.valreto.zuowen_chuzhong_englist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class SearchList_Act extends Activity {

	private static String DATABASE_PATH;
	private static String DATABASE_FILENAME;
	
	private ImageButton Btn_Exit;
	SQLiteDatabase database;
	ArrayList<String> search_list;
	
	private View.OnClickListener BtnClick = new View.OnClickListener(){  
			  
			@Override  
			public void onClick(View v) {  
				if (v.getId() == Btn_Exit.getId()) {  
	    			finish();
				}
				
		    }  
	};  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchlist);
		
		DATABASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + getResources().getString(R.string.sd_mulu); 
	    DATABASE_FILENAME = getResources().getString(R.string.sd_wjm);
	    
	    Btn_Exit = (ImageButton) findViewById(R.id.imageButton1);
		Btn_Exit.setOnClickListener(BtnClick);
		
		database = openDatabase();
		
		if (database != null)
		{
			// Search_DB runs only when the open succeeded; otherwise no adapter is set. Closing
			// right afterwards works because every row has already been copied into search_list.
			Search_DB(this.getIntent().getStringExtra("Search_Key"));
			database.close();
		}

	}
	
	
	  private void Search_DB(String Search_Key)
	  {
		TextView TextView_Count = (TextView) findViewById(R.id.textView1); 
		
		search_list= new ArrayList<String>();
	    // One pattern is bound to all three placeholders. For example, key "初二" gives "%初二%",
	    // which matches rows where any of the three columns contains it. "order by id" keeps the
	    // list order stable.
	    String sql="select id,title,nianji,txt from ZuoWenDaQuan_ChuZhong_Eng where title like ? or nianji like ?  or txt like ?  order by id  ";
	    String pattern = "%" + Search_Key + "%";
			Cursor cursor = database.rawQuery(sql, new String[] { pattern, pattern, pattern });
			if (cursor.getCount()>0)
			  { 
			   // An empty key gets a total-count label instead of the key plus the count.
			   if (Search_Key.trim().equals(""))
			   {
				   TextView_Count.setText("本地作文  "+cursor.getCount()+" 篇"); 
			   }
			   else
			   {
				   TextView_Count.setText(Search_Key+"  "+cursor.getCount()+" 篇");
			   }
			   
			   // The cursor starts before the first row. moveToFirst, then len calls to
			   // moveToNext, visit each row once.
			   cursor.moveToFirst();
			   int len=cursor.getCount();
			   
			  for (int i=0;i<len;i++)
			   {
				   // The field order id, title, nianji, txt fixes indices 0 to 3, which getView
				   // and the click handler read.
				   search_list.add(cursor.getString(cursor.getColumnIndex("id"))+"#ApE8#"+
				   				   cursor.getString(cursor.getColumnIndex("title"))+"#ApE8#"+
                                   cursor.getString(cursor.getColumnIndex("nianji"))+"#ApE8#"+
								   cursor.getString(cursor.getColumnIndex("txt"))                                   				   
						           );
				   
				   cursor.moveToNext();
			   }
			  }
			else
			  {
				// The "nothing found" label is set here, but the adapter is still attached below,
				// over an empty list.
				TextView_Count.setText("关键词："+Search_Key+"  什么也没查到");
			  }
			cursor.close();
			// Runs for both outcomes, so the list view always gets an adapter backed by the
			// current search_list.
			SearchList_AdapterLoad();
			Show_Toast("载入完成！");
    }
	  
	private void SearchList_AdapterLoad()
	{	
		ListView listview_search = (ListView) findViewById(R.id.listView1);
		listview_search.setAdapter(new CustomListAdapter(this));
		listview_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	            {		  
	            	// The clicked position is the same index into search_list.
	            	String[] RowFields = search_list.get(position).split("#ApE8#");
	            	
	              	Intent intent = new Intent();
	      	        // Only the id is passed; Show_Act receives nothing else from this row.
	      	        intent.putExtra("SCID", RowFields[0]);  	      	       
	      	             			         
	      	        intent.setClass(SearchList_Act.this, Show_Act.class); 
	      	        startActivity(intent);
	            }
	          });	
	}
	
	 public void Show_Toast(String str)
	  {
		  Toast.makeText(this,str, Toast.LENGTH_SHORT).show();
	  }
	 
   /**
    * Same copy-then-open steps as CopyDB_Act. It writes to a ".tmp" file, renames it once
    * complete, and returns null after showing a toast on any failure.
    */
   private SQLiteDatabase openDatabase() {
   	SQLiteDatabase database=null;
   	
   	try {
   		String databaseFilename = SearchList_Act.DATABASE_PATH  + "/" + DATABASE_FILENAME;
   		File dir = new File(SearchList_Act.DATABASE_PATH);
   		if (!dir.exists())
   			dir.mkdirs();
   		
   		// 判断文件是否存在，不存在则创建该文件
   		File dbf=new File(databaseFilename);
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
   	        	while ((count = is.read(buffer)) > 0) {
   	        		os.write(buffer, 0, count);
   	        	}
   	        } finally {
   	        	os.close();
   	        	is.close();
   	        }
   	        new File(databaseFilename + ".tmp").renameTo(dbf);
   		}
   		
   		database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
   	} catch (Exception e) {
   		Show_Toast("数据加载失败！");
   	}
   	
    return database;
  }
   
   
   /*
	 * 自定义 Adapter
	 */
	class CustomListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext = null;

		/**
		 * The context is this activity, and the inflater is built from it.
		 */
		public CustomListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		public Object getItem(int position) {
			return search_list.get(position);
		}

		public long getItemId(int position) {
			// The list position doubles as the item id.
			return position;
		}

		public int getCount() {
			return search_list.size();
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// The stored row is split again on each call.
			String[] RowFields = search_list.get(position).split("#ApE8#");
			View v;
			if (convertView == null)
				v = mInflater.inflate(R.layout.search_list_zi, null);
			else
				v = mInflater.inflate(R.layout.search_list_zi, null);

			TextView TextView_Title = (TextView) v.findViewById(R.id.textView1);
			TextView TextView_Preview = (TextView) v.findViewById(R.id.textView22);
		
			// The title reads "[grade]title"; for example, grade "初一" and title "My Day" show
			// "[初一]My Day".
			TextView_Title.setText("["+RowFields[2]+"]"+RowFields[1]);
			
			// The preview is the first fifth of the text, cut by integer division, plus "……", and
			// rendered as HTML. A 100-character text shows its first 20 characters; text shorter
			// than 5 characters shows only the ellipsis.
			TextView_Preview.setText(Html.fromHtml(RowFields[3].substring(0,RowFields[3].length()/5)+"……"));
						
			return v;
		}
	}
	   
}
