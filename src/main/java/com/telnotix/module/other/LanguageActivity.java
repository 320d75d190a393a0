/*
 * Lists the three language choices, marks the one saved in preferences, and hands the list, a
 * shared selection array and a handler to the adapter. initView runs once from onCreate, and the
 * EventBus registration it makes is undone in onDestroy.
 */
package com.telnotix.module.other;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.other.adapter.LanguageAdapter;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.event;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LanguageActivity extends BaseActivity {

    LanguageAdapter adapter;
    TextView saveView;

    private TextView titleView; // 顶部标题
    private ImageView backView;// 顶部返回箭头
    private XListView listView;// 主ListView

    Configuration configuration;
    String[] languages = {"auto", "zh", "en"};// 以一个数组来存放语言
    /**
     * Runs parallel to languages: entry i is true when languages[i] is the stored choice.
     */
    Boolean[] checked = {false, false, false};
    Handler handler;
    int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_language);
        initView();
    }

    private void initView() {
        configuration = getResources().getConfiguration();// 获取当前语言配置
        EventBus.getDefault().register(this);

        titleView = (TextView) findViewById(R.id.top_view_text);
        titleView.setText(getResources().getString(R.string.set_language));
        saveView = (TextView) findViewById(R.id.top_right_save);

        backView = (ImageView) findViewById(R.id.top_view_back);
        backView.setOnClickListener(new LanguageCloseListener(this));

        listView = (XListView) findViewById(R.id.language_list);
        handler = new LanguageHandler(this);

        // Runs before the adapter is built, so the stored choice is already marked when the list
        // is first drawn.
        initSelection();
        adapter = new LanguageAdapter(this, languages);
        // The adapter gets this same array rather than a copy, so any selection change it makes is
        // seen here through checked.
        adapter.selectedStates = checked;

        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(new LanguageClickListener(this));
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        adapter.handler = handler;
        listView.setAdapter(adapter);

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Compares each code with the stored "language" value, ignoring case. A stored "EN" gives
     * {false, false, true} and selectedIndex 2. With no match every entry stays false, and
     * selectedIndex keeps its previous value, which is 0 on first use.
     */
    void initSelection() {
        for (int i = 0; i < languages.length; i++) {
            String mVersion = SpUtils.getString(this, "setting", "language");

            if (languages[i].equalsIgnoreCase(mVersion)) {
                checked[i] = true;
                selectedIndex = i;
            } else {
                checked[i] = false;
            }
        }
    }

    @Subscribe
    public void onEvent(event event) {
    }
}
