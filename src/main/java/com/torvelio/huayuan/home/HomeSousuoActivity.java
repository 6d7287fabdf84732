/*
 * Runs the search screen. On start it restores the stored recent searches, then asks the presenter
 * for hot words with request code 20015. Every way of searching goes through search(): the button,
 * the keyboard's search action, or a tap on a hot word or a history row. search() moves the word
 * to the top of the history, stores it, and asks the presenter for goods with request code 20016.
 * The presenter callbacks refill hotList or resultList in place, then notify the adapter built
 * over that list. When results arrive, the hot-word and history area is hidden and the result area
 * is shown.
 */
package com.torvelio.huayuan.home;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.classification.bean.SousuoJieGuoBean;
import com.torvelio.huayuan.home.bean.SousuoBean;
import com.torvelio.huayuan.home.presenter.HomeSousuoPresenter;
import com.torvelio.huayuan.home.view.HomeSousuoView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索: hot search words and the user's own recent searches; a search lists the goods found, and
 * a tap on one opens its details.
 */
public class HomeSousuoActivity extends BaseActivity<HomeSousuoPresenter> implements HomeSousuoView {
    /** Recent searches, latest first, one per line. */
    private static final String HISTORY_KEY = "sousuo_history";
    /**
     * Cap applied in search(): with ten stored words, an eleventh new word pushes the oldest, last
     * entry out.
     */
    private static final int HISTORY_MAX = 10;

    /**
     * Search button, which runs the same search as the keyboard's search action.
     */
    @BindView(R.id.sousuo_ll_souso)
    LinearLayout sousuo_ll_souso;
    @BindView(R.id.homesousuo_horizontalListView)
    HorizontalListView homesousuo_horizontalListView;
    @BindView(R.id.sousuo_ll_ssjl)
    LinearLayout sousuo_ll_ssjl;
    /**
     * Clears the whole recent-search list.
     */
    @BindView(R.id.sousuo_img_shanchu)
    ImageView sousuo_img_shanchu;
    @BindView(R.id.sousuo_list)
    ScrollListView sousuo_list;
    @BindView(R.id.sousuo_top_img)
    ImageView sousuo_top_img;
    @BindView(R.id.sousuo_top_editText)
    EditText sousuo_top_editText;
    @BindView(R.id.hoemsousuo_tv_rmss)
    TextView hoemsousuo_tv_rmss;
    /**
     * Shows the goods found, backed by resultList.
     */
    @BindView(R.id.classification_search_pulllistview)
    ScrollListView classificationSearchPulllistview;
    /**
     * Shown only when a search returned no goods.
     */
    @BindView(R.id.sousuo_ll_null)
    LinearLayout sousuo_ll_null;
    /**
     * Holds the hot words and history. It is hidden as soon as any search result arrives.
     */
    @BindView(R.id.scroll_sousuo)
    ScrollView scroll_sousuo;
    /**
     * Result area, made visible by getTopSousuoSuccess.
     */
    @BindView(R.id.sousuo_ll_xpc)
    LinearLayout sousuo_ll_xpc;

    /**
     * Filled only by getSelectSousuoSuccess. hotAdapter is built over this list.
     */
    private List<String> hotList = new ArrayList<>();
    /**
     * Latest first. It is read from and written back to SpUtil under HISTORY_KEY, and
     * historyAdapter is built over it.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Replaced on each search result. Row taps read item ids from it by position.
     */
    private List<SousuoJieGuoBean> resultList = new ArrayList<>();
    private CommonAdapter<String> hotAdapter;
    private CommonAdapter<String> historyAdapter;
    private CommonAdapter<SousuoJieGuoBean> resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_sousuo;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomeSousuoPresenter(this);
    }

    @Override
    public void initView() {
        // Back image: closes the screen with the exit animation.
        sousuo_top_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
        sousuo_ll_souso.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Trimmed, so a box holding only spaces counts as empty in search().
                search(sousuo_top_editText.getText().toString().trim());
            }
        });
        // Only IME_ACTION_SEARCH is handled and consumed. Other actions return false so the
        // keyboard's default handling still runs.
        sousuo_top_editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(sousuo_top_editText.getText().toString().trim());
                return true;
            }
            return false;
        });
        sousuo_img_shanchu.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Clears first and then saves, so the stored value becomes empty as well.
                // showHistory() then hides the history section.
                historyList.clear();
                saveHistory();
                showHistory();
            }
        });
        // Must run before showHistory(), which calls notifyDataSetChanged on historyAdapter. That
        // adapter only exists once initLists() has built it.
        initLists();
        // The stored string is split on newlines only when something is stored. The order on disk
        // is kept, so the latest search stays first.
        String saved = SpUtil.init(this).readString(HISTORY_KEY, "");
        if (!StringUtils.isEmpty(saved)) {
            historyList.addAll(Arrays.asList(saved.split("\n")));
        }
        showHistory();
        // Hot words stay hidden until getSelectSousuoSuccess shows them, and only if the list is
        // non-empty.
        hoemsousuo_tv_rmss.setVisibility(View.GONE);
        homesousuo_horizontalListView.setVisibility(View.GONE);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20015", null));
        // Sent with no parameters. The reply comes back through getSelectSousuoSuccess or
        // getSelectSousuoFail.
        mPresenter.getSelectSousuoData(PacketUtil.getRequestPacket(this, "20015", null));
    }

    private void initLists() {
        hotAdapter = new CommonAdapter<String>(this, hotList, R.layout.item_sousuo_word) {
            @Override
            public void convert(ViewHolder holder, String word) {
                ((TextView) holder.getView(R.id.item_sousuo_word_tv)).setText(word);
            }
        };
        homesousuo_horizontalListView.setAdapter(hotAdapter);
        homesousuo_horizontalListView.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes hotList, the list the adapter draws from.
                search(hotList.get(position));
            }
        });
        historyAdapter = new CommonAdapter<String>(this, historyList, R.layout.item_sousuo_word) {
            @Override
            public void convert(ViewHolder holder, String word) {
                ((TextView) holder.getView(R.id.item_sousuo_word_tv)).setText(word);
            }
        };
        sousuo_list.setAdapter(historyAdapter);
        sousuo_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                search(historyList.get(position));
            }
        });
        resultAdapter = new CommonAdapter<SousuoJieGuoBean>(this, resultList, R.layout.item_sousuo_list) {
            @Override
            public void convert(ViewHolder holder, SousuoJieGuoBean bean) {
                // The image name from the bean is appended to a fixed base path. The null-logo
                // drawable is used both while loading and on error.
                GlideUtils.loadImage(HomeSousuoActivity.this, "http://shop.example/data/attachment/item/" + bean.getImg(),
                        holder.getView(R.id.item_sousuo_img), null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                ((TextView) holder.getView(R.id.item_sousuo_tv_title)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.item_sousuo_tv_price)).setText("¥" + bean.getPrice());
            }
        };
        classificationSearchPulllistview.setAdapter(resultAdapter);
        classificationSearchPulllistview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Only the item id is passed to the details screen, under the key
                // "homepage_cnxh_id".
                bundle.putString("homepage_cnxh_id", resultList.get(position).getId());
                startActivity(ClassificationOrderDetailsActivity.class, bundle);
            }
        });
    }

    /** Searches the goods for the word, which goes to the top of the recent searches. */
    private void search(String word) {
        // Nothing is recorded or requested for an empty word. Words from hot or history taps reach
        // here untrimmed.
        if (StringUtils.isEmpty(word)) {
            ToastUitl.showShort(this, "请输入搜索内容");
            return;
        }
        disMissSoftKeyboard();
        // Shows a tapped hot or history word in the box, with the cursor placed at its end.
        sousuo_top_editText.setText(word);
        sousuo_top_editText.setSelection(word.length());
        // Removing before inserting at 0 keeps each word once. For example, [a, b, c] becomes [b,
        // a, c] when b is searched again.
        historyList.remove(word);
        historyList.add(0, word);
        // Drops entries from the end, the oldest, until at most HISTORY_MAX remain.
        while (historyList.size() > HISTORY_MAX) {
            historyList.remove(historyList.size() - 1);
        }
        saveHistory();
        showHistory();
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", word);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20016", map));
        // Results arrive in getTopSousuoSuccess, and errors in getTopSousuoFail.
        mPresenter.getTopSousuoData(PacketUtil.getRequestPacket(this, "20016", map));
    }

    /**
     * Joins the history with a newline between entries and none at the end. For example, [b, a] is
     * stored as "b\na".
     */
    private void saveHistory() {
        StringBuilder saved = new StringBuilder();
        for (String word : historyList) {
            if (saved.length() > 0) {
                saved.append("\n");
            }
            saved.append(word);
        }
        SpUtil.init(this).commit(HISTORY_KEY, saved.toString());
    }

    private void showHistory() {
        historyAdapter.notifyDataSetChanged();
        // The history section is visible only while at least one word is stored.
        sousuo_ll_ssjl.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTopSousuoSuccess(SousuoJgBean sousuoJgBean) {
        // Old results are always cleared, so a null item_list leaves an empty list and shows the
        // empty placeholder.
        resultList.clear();
        if (sousuoJgBean.getItem_list() != null) {
            resultList.addAll(sousuoJgBean.getItem_list());
        }
        resultAdapter.notifyDataSetChanged();
        // Switches from the hot-word and history view to the result area.
        scroll_sousuo.setVisibility(View.GONE);
        sousuo_ll_xpc.setVisibility(View.VISIBLE);
        sousuo_ll_null.setVisibility(resultList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getTopSousuoFail(String message) {
        ToastUitl.showShort(this, message);
    }

    @Override
    public void getSelectSousuoSuccess(SousuoBean sousuoBean) {
        hotList.clear();
        // A null hot_words list leaves hotList empty, which keeps the hot section hidden.
        if (sousuoBean.getHot_words() != null) {
            hotList.addAll(sousuoBean.getHot_words());
        }
        hotAdapter.notifyDataSetChanged();
        hoemsousuo_tv_rmss.setVisibility(hotList.size() > 0 ? View.VISIBLE : View.GONE);
        homesousuo_horizontalListView.setVisibility(hotList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getSelectSousuoFail(String message) {
        // A failure is only logged, and the hot-word section stays hidden.
        LogFxs.e("sousuo", message);
    }

    @Override
    public void getHomeSousuoSuccess(SousuoBean sousuoBean) {
    }

    @Override
    public void getHomeSousuoFail(String message) {
    }

    @Override
    public void showLoading(String title) {
        // Loading and error display are delegated to BaseActivity's progress dialog and to a
        // toast.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
