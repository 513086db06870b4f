/*
 * Home screen that wires its buttons to two click listeners and starts other activities with
 * extras. The grade buttons and the local search button go through Go_Search, which sends a
 * trimmed "Search_Key" to SearchList_Act. The web search button and the About dialog's two buttons
 * start WebWin with "WebSite", "Search_Key" and "OpenUrl" extras. The About dialog shows the
 * installed version name read from PackageManager. The button fields are assigned in onCreate, and
 * the listeners read them, so clicks depend on onCreate having run.
 */
package com.valreto.zuowen_chuzhong_englist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Index_Act extends Activity {

	Button Btn_BDCX;
	Button Btn_CX_Baidu;
	
	Button Btn_NJ_All,Btn_NJ_1,Btn_NJ_2,Btn_NJ_3,Btn_NJ_ZK;
	
	ImageButton Btn_About;

	
	
    /**
     * Maps each grade button to a fixed filter string. The All button passes "", which
     * SearchList_Act turns into the pattern "%%"; in its LIKE query that pattern matches any
     * non-null text, and the screen labels the result as the count of all local essays.
     */
    private View.OnClickListener BtnNJClick = new View.OnClickListener(){  
		
    		  
    		@Override  
    		public void onClick(View v) {  
    			// Buttons are told apart by view id. This listener is attached only to the five
    			// grade buttons in onCreate, so a click from any other view does nothing.
    			if (v.getId() == Btn_NJ_All.getId()) { 
    				Go_Search("");    				
    			}
    			else if (v.getId() == Btn_NJ_1.getId()) {
    				Go_Search("初一");
    			}
    			else if (v.getId() == Btn_NJ_2.getId()) {    			
        		   Go_Search("初二");  			
        	    }
    			else if (v.getId() == Btn_NJ_3.getId()) {    			
        		   Go_Search("初三");  			
        	    }
    			else if (v.getId() == Btn_NJ_ZK.getId()) {    			
        		   Go_Search("中考");  			
        	    }
    			
    		}  
    	 };  
		
	
	 private View.OnClickListener BtnClick = new View.OnClickListener(){  
		
		  
		@Override  
		public void onClick(View v) {  
			if (v.getId() == Btn_BDCX.getId()) { 
	    		 
	    		EditText EditText_Search = (EditText) findViewById(R.id.editText1); 
				
				// Blank or whitespace-only input is ignored, and no activity starts.
				if (!EditText_Search.getText().toString().trim().equals("")) {   
					Go_Search(EditText_Search.getText().toString().trim());
				}
			}
			else if (v.getId() == Btn_CX_Baidu.getId()) {
				EditText EditText_Search = (EditText) findViewById(R.id.editText1); 
				
				if (!EditText_Search.getText().toString().trim().equals("")) {   
					String url;
					try {
						// The trimmed key is percent-encoded in GB2312 for the query string; a
						// space inside the key becomes "+". The unencoded text is passed
						// separately as Search_Key. If the charset is rejected, the catch is
						// reached before startActivity, so nothing opens.
						url = URLEncoder.encode(EditText_Search.getText().toString().trim(),"GB2312");
						Intent intent = new Intent();
				        intent.putExtra("WebSite", "百度作文");  
				        intent.putExtra("Search_Key", EditText_Search.getText().toString().trim());  
				        
					    // The encoded key is placed in the wd parameter of a fixed dictionary
					    // search URL, which WebWin receives as OpenUrl.
					    intent.putExtra("OpenUrl", "http://dict.baidu.com/s?wd="+url+"&f=3&dt=explain");  
			             			         
				        intent.setClass(Index_Act.this, WebWin.class); 
				        startActivity(intent);
						
					} catch (UnsupportedEncodingException e) { }
				}
			}
			else if (v.getId() == Btn_About.getId()) {
				// p_version stays "" when the package lookup fails, so the dialog then shows an
				// empty version.
				String p_version = "";
				PackageManager pm = getPackageManager();
                try {
                	// The package name comes from a string resource rather than from the running
                	// app's own package.
                	PackageInfo pi = pm.getPackageInfo(getResources().getString(R.string.app_package), 0);
					p_version = pi.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				
				 // Declared final so the anonymous dialog listeners below can capture it.
				 final String AppName = getResources().getString(R.string.app_name);
				 Dialog alertDialog = new AlertDialog.Builder(Index_Act.this) 
				    .setTitle(AppName)  
				    .setMessage("当前版本："+p_version+"\n感谢您对《"+AppName+"》的支持，本App作文数据均来自互联网，若有版权等争议，请与author-site.example联系及时删除。本APP完全免费，力图教育事业更方便！\n\nPowered By 示例作者 \nBlog: author-site.example")
				    .setIcon(R.drawable.app_ico)  
				    .setPositiveButton("检查更新", new DialogInterface.OnClickListener() {  
		                    // "Check update" opens the address from the app_weburl resource in
		                    // WebWin, titled with the app name in book-title marks.
		                    public void onClick(DialogInterface dialog, int which) {
		                    	
		                    	Intent intent = new Intent();
						        intent.putExtra("WebSite", "更新");  
						        intent.putExtra("Search_Key", "《"+AppName+"》");  
						        
							    intent.putExtra("OpenUrl", getResources().getString(R.string.app_weburl));  
					             			         
						        intent.setClass(Index_Act.this, WebWin.class); 
						        startActivity(intent);
		                    }  
		                }).setNeutralButton("作者博客", new DialogInterface.OnClickListener() {  
		                    // The neutral button opens a fixed blog address in WebWin.
		                    public void onClick(DialogInterface dialog, int which) {
		                    	
		                    	Intent intent = new Intent();
						        intent.putExtra("WebSite", "Blog");  
						        intent.putExtra("Search_Key", "示例作者 ");  
						        
							    intent.putExtra("OpenUrl", "http://author-site.example/");  
					             			         
						        intent.setClass(Index_Act.this, WebWin.class); 
						        startActivity(intent);
		                    }  
		                }).create(); 
				  
				 // The dialog has no negative button and is dismissed by its buttons or by Back.
				 alertDialog.show();
			}
		}  
	 };  
  
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        
        
        // Each findViewById must return a view from activity_index; a missing id would make
        // setOnClickListener throw here.
        Btn_About = (ImageButton) findViewById(R.id.imageButton1); 
        Btn_About.setOnClickListener(BtnClick);
        
        Btn_BDCX = (Button) findViewById(R.id.button_search); 
    	Btn_BDCX.setOnClickListener(BtnClick);
        
        Btn_CX_Baidu = (Button) findViewById(R.id.button_baidu); 
        Btn_CX_Baidu.setOnClickListener(BtnClick);
        
        
        Btn_NJ_All = (Button) findViewById(R.id.button_index_All); 
        Btn_NJ_All.setOnClickListener(BtnNJClick);
        
        Btn_NJ_1 = (Button) findViewById(R.id.button_index_chuyi); 
        Btn_NJ_1.setOnClickListener(BtnNJClick);
        
        Btn_NJ_2 = (Button) findViewById(R.id.button_index_chuer); 
        Btn_NJ_2.setOnClickListener(BtnNJClick);
        
        Btn_NJ_3 = (Button) findViewById(R.id.button_index_chusan); 
        Btn_NJ_3.setOnClickListener(BtnNJClick);
        
        Btn_NJ_ZK = (Button) findViewById(R.id.button_index_zhongkao); 
        Btn_NJ_ZK.setOnClickListener(BtnNJClick);
     	
	}
	
	/**
	 * Trims again, so callers may pass untrimmed text. The grade keys arrive here as literal
	 * strings.
	 */
	private void Go_Search(String Skey) {
		Intent intent = new Intent();
        intent.putExtra("Search_Key", Skey.trim());  
             			         
        intent.setClass(Index_Act.this, SearchList_Act.class); 
        startActivity(intent);
	}
	
	
}
