/*
 * Hosts the app's five tab pages in one container and shows one page at a time by hiding the
 * others. onCreate reads the start tab and the login data from the launching intent. If reading
 * the login data fails, it substitutes a placeholder bean with errcode -1000, starts chat only for
 * errcode 0, and builds the pages once GetInitializeData calls back. Tab taps go through onClick,
 * which recolours the bar with initTabColor and switches pages with showFragment. Tabs 3 to 5 send
 * a user whose errcode is not 0 to LoginActivity and close this screen. The static main and
 * mainBean are public, so other classes can reach this activity and its login data.
 */
package com.quavifen.zunlan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quavifen.zunlan.fragment1.Fragment1;
import com.quavifen.zunlan.fragment2.Fragment2;
import com.quavifen.zunlan.fragment3.Fragment3;
import com.quavifen.zunlan.fragment4.Fragment41;
import com.quavifen.zunlan.fragment5.Fragment5;
import com.quavifen.zunlan.user.LoginActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import config.PubData;
import config.Service.LocationService;
import config.Urls;

import dao.ApiDao.ApiMemberLogin;
import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import open.huanxin.HuanXinConfig;

import operation.GetInitializeData;

import org.greenrobot.eventbus.EventBus;

public class MainFragmentActivity extends AppCompatActivity {

    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @BindView(R.id.maintv1)
    TextView maintv1;
    @BindView(R.id.main_tab1_tv)
    TextView mainTab1Tv;
    @BindView(R.id.main_tab1_ll)
    LinearLayout mainTab1Ll;
    @BindView(R.id.maintv2)
    TextView maintv2;
    @BindView(R.id.main_tab2_tv)
    TextView mainTab2Tv;
    @BindView(R.id.main_tab2_ll)
    LinearLayout mainTab2Ll;
    @BindView(R.id.maintv3)
    TextView maintv3;
    @BindView(R.id.main_tab3_tv)
    TextView mainTab3Tv;
    @BindView(R.id.main_tab3_ll)
    LinearLayout mainTab3Ll;
    @BindView(R.id.maintv4)
    TextView maintv4;
    @BindView(R.id.main_tab4_tv)
    TextView mainTab4Tv;
    @BindView(R.id.main_tab4_ll)
    LinearLayout mainTab4Ll;
    @BindView(R.id.maintv5)
    TextView maintv5;
    @BindView(R.id.main_tab5_tv)
    TextView mainTab5Tv;
    @BindView(R.id.main_tab5_ll)
    LinearLayout mainTab5Ll;

    /**
     * Set to this activity in onCreate; nothing in this class resets it, including onDestroy.
     */
    public static Activity main;
    /**
     * Login result for the session; every logged-in test here is errcode == 0, and the placeholder
     * bean uses -1000 to fail that test.
     */
    public static ApiMemberLogin mainBean;

    /**
     * Null until Innit runs from the GetInitializeData callback.
     */
    private FragmentManager fragmentManager;
    /**
     * Five pages in tab order, so index i belongs to tab i+1; null until initFragment, and
     * showFragment uses that null to tell the pages are not built yet.
     */
    private List<Fragment> fragmentList;
    /**
     * Index 0..4 into fragmentList, taken from the "open" extra or from a tab tapped before the
     * tabs were built; a value outside that range makes showFragment() throw.
     */
    private int openShowFragment = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With adjust-pan, the soft keyboard pans the window instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_fragment);
        // Fills every @BindView field and wires the tab clicks; initTab and initTabColor below
        // touch those views, so they must come after this call.
        ButterKnife.bind(this);
        main = this;
        // initReceive must run before initChat, because initChat reads mainBean.getErrcode() and
        // mainBean is set only here or by the placeholder path.
        initReceive();
        initChat();
        // Fragments are created only after GetInitializeData calls back, so fragmentManager and
        // fragmentList stay null until then; a tab tapped before that point is kept in
        // openShowFragment and shown once they are built.
        mGetInitializeData = new GetInitializeData(this);
        mGetInitializeData.setOnCallbackListener(new GetInitializeData.OnCallbackListener() {
            @Override
            public void onNextClick() {
                Innit();
                setTagsandLabel();
            }
        });
        // The tab bar is styled and coloured at once from the "open" extra, even though that tab's
        // page appears only after the callback.
        initTab();
        initTabColor(openShowFragment);

        // Storage permission is checked at runtime only from API 23; with a single entry in the
        // array, the loop requests it at most once per onCreate.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,};
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 101);
                }
            }
        }
    }

    /**
     * Registers the user id as the push alias with an empty tag set; the + "" turns the numeric id
     * into text, e.g. id 42 gives alias "42", and the placeholder bean gives "0". The callback
     * only logs the returned status, alias and tags.
     */
    private void setTagsandLabel() {

        String alias = mainBean.getData().getId() + "";
        Logger.d("UserId=" + alias);
        Set<String> tags = new HashSet<>();
        JPushInterface.setAliasAndTags(this, alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("status:" + i);
                Logger.d("alias:" + s);
                Logger.d("tags:" + set.toString());
            }
        });
    }

    private GetInitializeData mGetInitializeData;

    /**
     * Called from the GetInitializeData callback; it shows openShowFragment, which is either the
     * "open" extra or the tab tapped while the pages did not yet exist.
     */
    private void Innit() {
        fragmentManager = getSupportFragmentManager();
        initFragment();
        showFragment(openShowFragment);
    }

    /**
     * A missing "open" extra gives 0, the first tab. Any exception while reading the login extra,
     * such as a failed cast or a null bean, falls back to the placeholder bean.
     */
    private void initReceive() {
        Intent intent = getIntent();
        openShowFragment = intent.getIntExtra("open", 0);
        try {
            mainBean = (ApiMemberLogin) intent.getSerializableExtra("login");
            // This log dereferences mainBean, so a missing "login" extra throws
            // NullPointerException here and is routed into setLoginNullBean.
            Logger.d("getUsername>>>" + mainBean.getData().getUsername() + "  getUserkey>>>" + mainBean.getData().getUserkey());
        } catch (Exception e) {
            Logger.i(e.getMessage());
            setLoginNullBean();
        }
    }

    /**
     * Fills the data with empty strings and 0 rather than leaving it null, so getters such as
     * getUsername or getId return values instead of null. errcode -1000 keeps every errcode == 0
     * check false.
     */
    private void setLoginNullBean() {
        mainBean = new ApiMemberLogin();
        mainBean.setErrcode(-1000);
        mainBean.setMessage("未登录状态");
        mainBean.setResult("no login state");
        ApiMemberLogin.DataBean dataBean = new ApiMemberLogin.DataBean();
        dataBean.setBirthday("");
        dataBean.setId(0);
        dataBean.setNickname("");
        dataBean.setPhoto("http://img.example/uploadfile/photothumb/2017/10/09/2017100915373451.jpg");
        dataBean.setRealname("");
        dataBean.setTypeid(0);
        dataBean.setUserkey("");
        dataBean.setUsername("");
        mainBean.setData(dataBean);
    }

    /**
     * Passes the user's name, key, nickname and photo to the HuanXinConfig constructor only when
     * logged in; the new instance is not stored.
     */
    private void initChat() {
        if (mainBean.getErrcode() == 0) {
            String username = mainBean.getData().getUsername();
            String userkey = mainBean.getData().getUserkey();
            String nickname = mainBean.getData().getNickname();
            String photo = mainBean.getData().getPhoto();
            new HuanXinConfig(this, username, userkey, nickname, photo);
        } else {
            Logger.d("环信：用户未登录");
        }
    }

    /**
     * Re-adds the static message listener on each resume; onDestroy removes it. fragementindex is
     * still 0 until showFragment first runs, so the refresh event goes out only after the fifth
     * tab was actually shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //添加一个消息接收监听
        EMClient.getInstance().chatManager().addMessageListener(HuanXinConfig.msgListener);

        if (fragementindex == 4) {
            EventBus.getDefault().post(new MessageEvent("刷新我的界面", ""));
        }
    }

    /**
     * Cancels all pending OkGo requests, removes the chat listener and logs out of chat; the
     * logout callbacks are empty, so its outcome is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelAll();
        EventBus.getDefault().unregister(this);

        // 退出环信登录
        EMClient.getInstance().chatManager().removeMessageListener(HuanXinConfig.msgListener);
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only inside onSuccess, so if the chat logout fails the screen
        // stays open.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Time of the last first back press; its start value 0 makes the first press always show the
     * toast, because now minus 0 exceeds 2000.
     */
    private long exitTime = 0;

    //按两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the initial key-down (repeat 0) counts, so holding the key does not exit. For
        // example, a press at t=10000 shows the toast and stores 10000; a press at 11500 (gap 1500
        // ≤ 2000) stops LocationService and finishes; a press at 12500 (gap 2500) shows the toast
        // again and resets exitTime.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                getResources().getString(R.string.app_name);
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                this.stopService(new Intent(this, LocationService.class));
                finish();
            }
            // Returning true consumes the back key here, so the superclass handler does not run
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Adds all five pages to the container in one transaction and hides each, so they stay
     * attached and switching tabs only toggles visibility. commitAllowingStateLoss does not throw
     * if state was already saved, which plain commit would.
     */
    public void initFragment() {
        // fragment add
        fragmentList = new ArrayList<>();
        // The order of these adds fixes the mapping from index to tab used by showFragment and
        // initTabColor.
        fragmentList.add(new Fragment1());
        fragmentList.add(new Fragment2());
        fragmentList.add(new Fragment3());
        fragmentList.add(new Fragment41());
        fragmentList.add(new Fragment5());

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(R.id.main_fragment_container, fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tab icon views show glyphs from the asset font; setTextSize(25) is in sp.
     */
    public void initTab() {
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        maintv1.setTypeface(iconFont);
        maintv2.setTypeface(iconFont);
        maintv3.setTypeface(iconFont);
        maintv4.setTypeface(iconFont);
        maintv5.setTypeface(iconFont);
        maintv1.setTextSize(25);
        maintv2.setTextSize(25);
        maintv3.setTextSize(25);
        maintv4.setTextSize(25);
        maintv5.setTextSize(25);
    }

    /**
     * Resets all ten icon and label views to the unselected colour, then colours the pair for the
     * given index. An index outside 0 to 4 leaves every tab unselected. The parameter shadows the
     * field of the same name.
     */
    public void initTabColor(int fragementindex) {
        maintv1.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        maintv2.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        maintv3.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        maintv4.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        maintv5.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        mainTab1Tv.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        mainTab2Tv.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        mainTab3Tv.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        mainTab4Tv.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        mainTab5Tv.setTextColor(getResources().getColor(R.color.tab_text_color_no));
        if (fragementindex == 0) {
            maintv1.setTextColor(getResources().getColor(R.color.tab_text_color));
            mainTab1Tv.setTextColor(getResources().getColor(R.color.tab_text_color));
        }
        if (fragementindex == 1) {
            maintv2.setTextColor(getResources().getColor(R.color.tab_text_color));
            mainTab2Tv.setTextColor(getResources().getColor(R.color.tab_text_color));
        }
        if (fragementindex == 2) {
            maintv3.setTextColor(getResources().getColor(R.color.tab_text_color));
            mainTab3Tv.setTextColor(getResources().getColor(R.color.tab_text_color));
        }
        if (fragementindex == 3) {
            maintv4.setTextColor(getResources().getColor(R.color.tab_text_color));
            mainTab4Tv.setTextColor(getResources().getColor(R.color.tab_text_color));
        }
        if (fragementindex == 4) {
            maintv5.setTextColor(getResources().getColor(R.color.tab_text_color));
            mainTab5Tv.setTextColor(getResources().getColor(R.color.tab_text_color));
        }
    }

    /**
     * Index last shown by showFragment; onResume reads it, and it stays 0 until the first page is
     * shown.
     */
    public int fragementindex;

    // 显示 隐藏 Fragment
    public void showFragment(int fragementindex) {
        // Before the pages exist, the index is only recorded for Innit to show later, so a tap
        // during loading is not lost.
        if (fragmentList == null) {
            openShowFragment = fragementindex;
            return;
        }
        // Hides every page and shows one in a single transaction; for example, showFragment(3)
        // hides all five and shows Fragment41.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
        transaction.show(fragmentList.get(fragementindex));
        transaction.commitAllowingStateLoss();
        // The this qualifier is needed because the parameter hides the field.
        this.fragementindex = fragementindex;
    }

    /**
     * Tabs 1 and 2 open for everyone. Tabs 3 to 5 need errcode 0; otherwise they start
     * LoginActivity and finish this activity, which runs onDestroy and its chat logout.
     */
    @OnClick({R.id.main_tab1_ll, R.id.main_tab2_ll, R.id.main_tab3_ll, R.id.main_tab4_ll, R.id.main_tab5_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                Toasty.error(this, "click error").show();

                break;
            case R.id.main_tab1_ll:
                initTabColor(0);
                showFragment(0);
                break;

            case R.id.main_tab2_ll:
                initTabColor(1);
                showFragment(1);
                // Posted after the page is shown, with a null first field and a text second field,
                // so the event goes out even while the pages are still loading.
                EventBus.getDefault().post(new MessageEvent(null, "刷新车辆列表数据"));
                break;

            case R.id.main_tab3_ll:
                if (mainBean.getErrcode() == 0) {
                    initTabColor(2);
                    showFragment(2);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                }
                break;

            case R.id.main_tab4_ll:
                if (mainBean.getErrcode() == 0) {
                    initTabColor(3);
                    showFragment(3);
                    // The payload is URL_PROBE extended with typeid=1, the user's key, the current
                    // PubData.CITYID and leisure_explode=1. It is built on each tap, so the city
                    // in effect at tap time is used.
                    EventBus.getDefault().post(new MessageEvent("刷新资讯", Urls.URL_PROBE + "&typeid=1" +
                            "&userkey=" + mainBean.getData().getUserkey() + "&cityid=" + PubData.CITYID + "&leisure_explode=1"));

                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                }
                break;

            case R.id.main_tab5_ll:
                if (mainBean.getErrcode() == 0) {
                    initTabColor(4);
                    showFragment(4);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                }
                break;

        }
    }
}
