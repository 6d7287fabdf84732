/*
 * Robolectric tests drive the search, news and web-page screens against the app that startApp sets
 * up before each test. Shared helpers from Screens and GoodsJobsTest tap views, take the screen a
 * tap started and read the texts of list rows. The first and third tests reach their screens from
 * a product list, and the others open them directly. The expected words, titles and prices must
 * match the data served to the app.
 */
package com.torvelio.huayuan.home;

import static com.torvelio.huayuan.Screens.startApp;
import static com.torvelio.huayuan.Screens.next;
import static com.torvelio.huayuan.Screens.tap;
import static com.torvelio.huayuan.Screens.type;
import static com.torvelio.huayuan.Screens.waitUntil;
import static com.torvelio.huayuan.classification.GoodsJobsTest.productList;
import static com.torvelio.huayuan.classification.GoodsJobsTest.tapRow;
import static com.torvelio.huayuan.classification.GoodsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassficationActivity;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.widgets.webview.CeHetmlActivity;
import com.torvelio.huayuan.widgets.webview.HetmlActivity;

import mallserver.MallServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search goods from the product list, read the news, the web pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Before
    public void startServer() {
        startApp();
    }

    @Test
    public void searchShowsHotWordsFindsGoodsAndOpensOne() {
        ClassficationActivity list = productList("2");
        tap(list, R.id.classf_ll_top_sousuo);
        HomeSousuoActivity search = next(list);
        waitUntil(() -> search.findViewById(R.id.homesousuo_horizontalListView).getVisibility() == View.VISIBLE);
        // The strip's first child is the row holding one cell per hot word, in display order, so
        // reading each cell's label gives the whole ordered list to compare at once.
        ViewGroup hotWords = (ViewGroup) ((ViewGroup) search.findViewById(R.id.homesousuo_horizontalListView)).getChildAt(0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < hotWords.getChildCount(); i++) {
            words.add(((TextView) hotWords.getChildAt(i).findViewById(R.id.item_sousuo_word_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("手机", "耳机", "冰箱", "苹果"), words);

        // A second of main-looper time passes before the direct performClick, as the shared tap
        // helpers do, so this click does not follow the previous tap at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hotWords.getChildAt(1).performClick();
        // Results arrive after the click, so the assertions below wait until exactly two result
        // titles are present.
        waitUntil(() -> texts(search, R.id.classification_search_pulllistview, R.id.item_sousuo_tv_title).size() == 2);
        assertEquals(Arrays.asList("花园蓝牙耳机", "花园头戴式耳机"), texts(search, R.id.classification_search_pulllistview, R.id.item_sousuo_tv_title));
        assertEquals("¥199.00", texts(search, R.id.classification_search_pulllistview, R.id.item_sousuo_tv_price).get(0));
        assertEquals("耳机", ((TextView) search.findViewById(R.id.sousuo_top_editText)).getText().toString());
        // Clicking hot word 1 both fills the search box and adds that word as the only entry of
        // the word list under it.
        assertEquals(Arrays.asList("耳机"), texts(search, R.id.sousuo_list, R.id.item_sousuo_word_tv));

        // Row 1 is the second result, and the details screen must show that product's title once
        // it has loaded.
        tapRow(search, R.id.classification_search_pulllistview, 1);
        ClassificationOrderDetailsActivity details = next(search);
        waitUntil(() -> ((TextView) details.findViewById(R.id.orderdetails_tv_title_biaoti)).getText().toString().equals("花园头戴式耳机"));
    }

    @Test
    public void searchWantsAWordAndShowsWhenNothingMatches() {
        HomeSousuoActivity search = Robolectric.setupActivity(HomeSousuoActivity.class);
        // With the box still empty, the search tap only shows a toast.
        tap(search, R.id.sousuo_ll_souso);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, R.id.sousuo_top_editText, "电视");
        tap(search, R.id.sousuo_ll_souso);
        // A word with no match makes the empty-result view visible, while the result list stays
        // without rows.
        waitUntil(() -> search.findViewById(R.id.sousuo_ll_null).getVisibility() == View.VISIBLE);
        assertEquals(0, texts(search, R.id.classification_search_pulllistview, R.id.item_sousuo_tv_title).size());
    }

    @Test
    public void newsAreListedLatestFirstAndOpenAsAPage() {
        ClassficationActivity list = productList("2");
        tap(list, R.id.classf_ll_top_news);
        NewsActivity news = next(list);
        waitUntil(() -> texts(news, R.id.news_list, R.id.item_news_list_title).size() == 2);
        assertEquals(Arrays.asList("双十二家电节开幕", "旧机回收加价"), texts(news, R.id.news_list, R.id.item_news_list_title));
        assertEquals("冰箱洗衣机全场九折", texts(news, R.id.news_list, R.id.item_news_list_info).get(0));

        // Opening a news item passes its title to the page screen, and the body is loaded into the
        // WebView as HTML data, not as a URL.
        tapRow(news, R.id.news_list, 0);
        HetmlActivity page = next(news);
        assertEquals("双十二家电节开幕", ((TextView) page.findViewById(R.id.html_fh_tv_title)).getText().toString());
        // Passing the HTML as the assertion message prints the whole body if the paragraph is
        // missing.
        String html = shadowOf((WebView) page.findViewById(R.id.fragment_graphic_detail_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>双十二家电节开幕，冰箱、洗衣机全场九折。</p>"));
    }

    @Test
    public void aPageAddressOpensInTheWebView() {
        // The address is built from the huayuan.host system property, which must be set for the
        // test JVM; string concatenation would turn an unset property into a URL starting with
        // null.
        String help = System.getProperty("huayuan.host") + "app.php?m=App&c=articlew&a=gain_integral";
        Activity caller = Robolectric.setupActivity(Activity.class);
        CeHetmlActivity.startGoActivity(caller, help, "帮助");
        CeHetmlActivity page = next(caller);
        assertEquals("帮助", ((TextView) page.findViewById(R.id.html_fh_tv_title)).getText().toString());
        assertEquals(help, shadowOf((WebView) page.findViewById(R.id.fragment_graphic_detail_webview)).getLastLoadedUrl());
    }
}
