package com.valreto.zuowen_chuzhong_englist;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing a user does with the app, each started the way a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/** The activity that the last tap in {@code from} started, asserted to be {@code cls} and then run. */
	private static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	private static Index_Act typeAndTap(String text, int buttonId) {
		Index_Act index = Robolectric.buildActivity(Index_Act.class).setup().get();
		((EditText) index.findViewById(R.id.editText1)).setText(text);
		index.findViewById(buttonId).performClick();
		return index;
	}

	private static SearchList_Act list(String key) {
		return Robolectric.buildActivity(SearchList_Act.class, new Intent().putExtra("Search_Key", key)).setup().get();
	}

	/** A plain file where the data folder goes: storage that the folder and the copy can't be written to. */
	private static File blockDataFolder() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ RuntimeEnvironment.getApplication().getString(R.string.sd_mulu));
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		return folder;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// First run: the dialog waits the 2 s splash, then its button opens CopyDB_Act.
	@Test
	public void splashWithoutDataAsksToLoad() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("首次运行，需加载数据到内存卡，请确认后稍作等待……", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		follow(splash, CopyDB_Act.class);
	}

	// The launcher start (README's start command): data present, so Index_Act opens.
	@Test
	public void launcherStartsSplashThenIndex() throws Exception {
		Robolectric.buildActivity(CopyDB_Act.class).setup();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertTrue(splash instanceof MainActivity);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		follow(splash, Index_Act.class);
		assertTrue(splash.isFinishing());
	}

	// The copy, its toast from the marker row, Index_Act; a second run keeps the file it finds.
	// Storage that can't be written gives a toast, not a crash, and Index_Act still opens.
	@Test
	public void copyLoadsDataOnceAndOpensIndex() throws Exception {
		File blocked = blockDataFolder();
		CopyDB_Act failed = Robolectric.buildActivity(CopyDB_Act.class).setup().get();
		assertEquals("数据加载失败！", ShadowToast.getTextOfLatestToast());
		follow(failed, Index_Act.class);
		assertTrue(blocked.delete());
		ShadowToast.reset();

		CopyDB_Act copy = Robolectric.buildActivity(CopyDB_Act.class).setup().get();
		assertEquals("数据加载完成！", ShadowToast.getTextOfLatestToast());
		follow(copy, Index_Act.class);
		assertTrue(copy.isFinishing());

		File db = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ copy.getString(R.string.sd_mulu) + "/" + copy.getString(R.string.sd_wjm));
		SQLiteDatabase open = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		open.delete("ZuoWenDaQuan_ChuZhong_Eng", "id = ?", new String[] { "-1" });
		open.close();
		Robolectric.buildActivity(CopyDB_Act.class).setup();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	// A typed key (trimmed) lists its matches; no match; blank input; the close button.
	// Storage that can't be written gives a toast, not a crash.
	@Test
	public void keywordSearchListsMatches() throws Exception {
		File blocked = blockDataFolder();
		list("Family");
		assertEquals("数据加载失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(blocked.delete());

		Index_Act index = typeAndTap("  Family ", R.id.button_search);
		SearchList_Act list = follow(index, SearchList_Act.class);
		assertEquals("Family  1 篇", text(list, R.id.textView1));
		assertEquals("载入完成！", ShadowToast.getTextOfLatestToast());
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("[初一]My Family", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		String preview = ((TextView) row.findViewById(R.id.textView22)).getText().toString().trim();
		assertTrue(preview, preview.startsWith("There are four people") && preview.endsWith("……") && !preview.contains("<p>"));

		SearchList_Act none = list("zzzz");
		assertEquals("关键词：zzzz  什么也没查到", text(none, R.id.textView1));
		assertEquals(0, ((ListView) none.findViewById(R.id.listView1)).getAdapter().getCount());

		assertNull(shadowOf(typeAndTap("   ", R.id.button_search)).getNextStartedActivity());

		list.findViewById(R.id.imageButton1).performClick();
		assertTrue(list.isFinishing());
	}

	// Each grade button sends its word; 全部 sends "" and lists every composition, not the marker row.
	@Test
	public void gradeButtonsBrowseByGrade() {
		Index_Act index = Robolectric.buildActivity(Index_Act.class).setup().get();
		int[] buttons = { R.id.button_index_All, R.id.button_index_chuyi, R.id.button_index_chuer, R.id.button_index_chusan, R.id.button_index_zhongkao };
		String[] keys = { "", "初一", "初二", "初三", "中考" };
		for (int i = 0; i < buttons.length; i++) {
			index.findViewById(buttons[i]).performClick();
			assertEquals(keys[i], shadowOf(index).getNextStartedActivity().getStringExtra("Search_Key"));
		}
		SearchList_Act all = list("");
		assertEquals("本地作文  6 篇", text(all, R.id.textView1));
		assertEquals(6, ((ListView) all.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals("初一  2 篇", text(list("初一"), R.id.textView1));
	}

	// A tapped row opens Show_Act with its id, which shows that composition.
	@Test
	public void tappedRowShowsComposition() {
		SearchList_Act all = list("");
		ListView rows = (ListView) all.findViewById(R.id.listView1);
		rows.performItemClick(null, 2, 2);
		Show_Act show = follow(all, Show_Act.class);
		assertEquals("3", show.getIntent().getStringExtra("SCID"));
		assertEquals("A Trip to the Great Wall", text(show, R.id.textView2));
		assertEquals("初二", text(show, R.id.textView3));
		String txt = text(show, R.id.textView4);
		assertTrue(txt, txt.startsWith("Last summer my class") && txt.contains("best trip I have ever had") && !txt.contains("<p>"));
	}

	// The key, percent-encoded as GB2312, goes to the dictionary page; blank input does nothing.
	@Test
	public void webSearchLoadsDictionaryPage() {
		WebWin web = follow(typeAndTap(" 环保 作文", R.id.button_baidu), WebWin.class);
		assertEquals("百度作文：环保 作文", text(web, R.id.textView1));
		assertEquals("http://dict.baidu.com/s?wd=%BB%B7%B1%A3+%D7%F7%CE%C4&f=3&dt=explain",
				shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());

		assertNull(shadowOf(typeAndTap(" ", R.id.button_baidu)).getNextStartedActivity());
	}

	// The about dialog shows the manifest's version; its two buttons open the update page and the blog.
	@Test
	public void aboutDialogOpensUpdateAndBlog() {
		Index_Act index = Robolectric.buildActivity(Index_Act.class).setup().get();
		String[] urls = { index.getString(R.string.app_weburl), "http://author-site.example/" };
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL };
		for (int i = 0; i < buttons.length; i++) {
			index.findViewById(R.id.imageButton1).performClick();
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(index.getString(R.string.app_name), shadowOf(about).getTitle().toString());
			assertTrue(shadowOf(about).getMessage().toString().startsWith("当前版本：1.0\n"));
			about.getButton(buttons[i]).performClick();
			shadowOf(getMainLooper()).idle();
			WebWin web = follow(index, WebWin.class);
			assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
		}
	}
}
