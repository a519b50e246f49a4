/*
 * Hosts the app's four bottom-tab pages (home, devices, messages, mine) in one container. Pages
 * are swapped by hiding the current fragment and then showing the chosen one, or adding it on its
 * first visit. onCreate binds the header and tab views, builds the normal and selected tab icon
 * arrays, and either places the home page or takes back the restored pages. It then turns on the
 * "info_flag" preference and starts InfoService. onClick resets the header actions, switches pages
 * through switchFragment under fixed tags, sets the title and highlights one tab through
 * setTabIcons. switchFragment both reads and updates currentFragment, so every page change goes
 * through it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.fragment.DevinceFragment;
import com.galtavan.chainbeesmarthome.fragment.FristFragment;
import com.galtavan.chainbeesmarthome.fragment.MessageFragment;
import com.galtavan.chainbeesmarthome.fragment.MimeFragment;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.player.StatusBarHelper;
import com.galtavan.chainbeesmarthome.service.InfoService;
import com.umeng.analytics.MobclickAgent;

@SuppressWarnings("deprecation")
public class MainActivity extends BaseFragmentActivity {
    /**
     * 底部菜单导航项.
     */
    TextView homeTab;
    TextView deviceTab;
    TextView mineTab;
    TextView messageTab;
    View titleBar;
    ImageView backButton;
    TextView titleView;
    TextView rightTextButton;
    ImageButton rightImageButton;

    private TextView homeTextAction;
    private ImageButton homeImageAction;

    /**
     * 正常状态下的图标.
     */
    Drawable[] normalIcons;
    /**
     * 选中状态下的图标.
     */
    Drawable[] selectedIcons;

    Resources resources;
    FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * The page now shown in R.id.container; switchFragment hides it on the next change, so it is
     * expected to be a fragment already in the container.
     */
    private Fragment currentFragment;
    /**
     * Only the device tab reads this, to put the house name in the title.
     */
    private House currentHouse;
    /**
     * Time of the last back press that only warned, in elapsedRealtime milliseconds; it starts at
     * 0.
     */
    private long lastBackPressTime;

    /**
     * 调整底部导航项的图标.
     *
     * @param home       家
     * @param device     设备
     * @param message 消息
     * @param mine       我
     */
    private void setTabIcons(Drawable home,
                             Drawable device, Drawable message, Drawable mine) {
        // Each drawable goes in the top slot, above the tab text, and the other three sides are
        // cleared.
        homeTab.setCompoundDrawablesWithIntrinsicBounds(null, home, null, null);
        deviceTab.setCompoundDrawablesWithIntrinsicBounds(null, device, null, null);
        messageTab.setCompoundDrawablesWithIntrinsicBounds(null,
                message, null, null);
        mineTab.setCompoundDrawablesWithIntrinsicBounds(null, mine, null, null);
    }

    /**
     * Does nothing when the target is already current. Otherwise one transaction hides the current
     * page and either adds the target under targetTag (first visit) or shows it (later visits), so
     * pages keep their state instead of being rebuilt. commit only schedules the change, which the
     * manager runs later.
     */
    private void switchFragment(Fragment targetFragment, String targetTag) {
        if (targetFragment != currentFragment) {
            if (!targetFragment.isAdded()) {
                // 隐藏当前Fragment
                getSupportFragmentManager().beginTransaction().hide(currentFragment).add(
                        R.id.container, targetFragment, targetTag)
                        .commit();
            } else {
                // 隐藏当前Fragment
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(targetFragment)
                        .commit();
            }
            // Updated straight after the commit is scheduled, so the next switch hides this page.
            currentFragment = targetFragment;
        }
    }

    /**
     * 子类只需要处理第一次进入界面的操作，如加载比较多数据.
     */
    @Override
    public final void onFirstResume() {
        // Nothing extra is done on first resume; onCreate has already placed the home page.
        super.onFirstResume();
    }

    @Override
    public void onBackPressed() {
        // elapsedRealtime counts steadily and ignores wall-clock changes, so the interval below
        // can't jump.
        long pressedTime = SystemClock.elapsedRealtime();

        // Two presses within 2000 ms close the screen. A warning press at 10000 ms followed by one
        // at 11500 ms gives 1500 < 2000 and finishes; a press at 12500 ms instead gives 2500,
        // warns again and starts a new window.
        if (pressedTime - lastBackPressTime < 2000L) {
            this.finish();
        } else {
            lastBackPressTime = pressedTime;
            showToast(getString(R.string.back_warning));
        }
    }

    @Override
    public void onClick(View v) {
        // All four header actions are hidden first, and each tab case below shows again only the
        // ones it uses, so no action stays visible from the previous tab.
        rightImageButton.setVisibility(View.GONE);
        rightTextButton.setVisibility(View.GONE);
        homeTextAction.setVisibility(View.GONE);
        homeImageAction.setVisibility(View.GONE);

        FristFragment homeFragment;
        MimeFragment mineFragment;
        MessageFragment messageFragment;
        DevinceFragment deviceFragment;

        switch (v.getId()) {
            case R.id.home:
                // Looked up by tag so the page added on an earlier visit is reused rather than
                // built again.
                homeFragment = (FristFragment) fragmentManager.findFragmentByTag("HomeFragment");
                if (homeFragment == null) {
                    homeFragment = new FristFragment();
                    // Added under "HomeFragment", the tag the lookup above and onCreate use.
                    switchFragment(homeFragment, "HomeFragment");
                } else {
                    // An existing home page is shown again and then asked to reload its scenes, so
                    // changes made while it was hidden appear. A newly made page gets no such call
                    // here.
                    switchFragment(homeFragment, "HomeFragment");

                    // 更新场景列表
                    homeFragment.loadScenes();

                }
                // The home tab has no title text; the house-name and arrow actions are shown in
                // its place.
                titleView.setText("");
                homeTextAction.setVisibility(View.VISIBLE);
                homeImageAction.setVisibility(View.VISIBLE);
                // Index 0 is the home tab, matching setTabIcons' parameter order: home, device,
                // message, mine.
                setTabIcons(selectedIcons[0], normalIcons[1],
                        normalIcons[2], normalIcons[3]);
                break;
            case R.id.device:
                // Read from the app on every tap so the title follows the current house.
                currentHouse = SmartHomeApp.getInstance().currentHouse;

                // The device page uses the tag "MactionFragment"; this lookup and both
                // switchFragment calls must keep the same tag, or a second device page would be
                // added.
                deviceFragment = (DevinceFragment) fragmentManager
                        .findFragmentByTag("MactionFragment");
                if (deviceFragment == null) {
                    deviceFragment = new DevinceFragment();
                    switchFragment(deviceFragment, "MactionFragment");
                } else {
                    // As with home, an existing device page is shown and then told to reload its
                    // devices.
                    switchFragment(deviceFragment, "MactionFragment");
                    // 加载设备列表
                    deviceFragment.loadDevices();
                }
                // With no current house yet the title stays empty.
                titleView.setText(currentHouse != null ? currentHouse.getName() : "");
                // The device tab shows both right-hand header buttons, which the reset at the top
                // of onClick hid.
                rightImageButton.setVisibility(View.VISIBLE);
                rightTextButton.setVisibility(View.VISIBLE);

                setTabIcons(normalIcons[0], selectedIcons[1],
                        normalIcons[2], normalIcons[3]);
                break;
            case R.id.message:
                messageFragment = (MessageFragment) fragmentManager
                        .findFragmentByTag("MessageFragment");
                // Message and mine pages get no reload on later visits; switchFragment simply
                // shows them again.
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                }
                switchFragment(messageFragment, "MessageFragment");
                titleView.setText(getString(R.string.msg));
                setTabIcons(normalIcons[0], normalIcons[1],
                        selectedIcons[2], normalIcons[3]);
                break;
            case R.id.mine:
                mineFragment = (MimeFragment) fragmentManager
                        .findFragmentByTag("MineFragment");
                if (mineFragment == null) {
                    mineFragment = new MimeFragment();
                }
                switchFragment(mineFragment, "MineFragment");
                titleView.setText(getString(R.string.mine));
                setTabIcons(normalIcons[0], normalIcons[1],
                        normalIcons[2], selectedIcons[3]);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar and its tint are applied only from KitKat (API 19), the level
        // where FLAG_TRANSLUCENT_STATUS exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.enableStatusBarTint();
            statusBarHelper.applyStatusBarColor();
        }
        setContentView(R.layout.activity_app_main);
        ButterKnife.bind(this);
        titleBar = findViewById(R.id.actionbar);
        backButton = (ImageView) findViewById(R.id.backButton);
        titleView = (TextView) findViewById(R.id.title);
        rightTextButton = (TextView) findViewById(R.id.tv_title);
        rightImageButton = (ImageButton) findViewById(R.id.btn_add);

        homeTextAction = (TextView) findViewById(R.id.first_familyname);
        homeImageAction = (ImageButton) findViewById(R.id.first_arrowbtn);

        homeTab = (TextView) findViewById(R.id.home);
        deviceTab = (TextView) findViewById(R.id.device);
        mineTab = (TextView) findViewById(R.id.mine);
        messageTab = (TextView) findViewById(R.id.message);

        homeTab.setOnClickListener(this);
        deviceTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        // The main screen has no back arrow; leaving goes through onBackPressed instead.
        backButton.setVisibility(View.GONE);

        // This is the same support manager that switchFragment uses, so the tag lookups in onClick
        // see the pages it added.
        fragmentManager = getSupportFragmentManager();
        resources = getResources();
        // Both arrays follow the tab order home, device, message, mine, and setTabIcons and
        // onClick index them from 0 to 3.
        normalIcons = new Drawable[]{
                resources
                        .getDrawable(R.drawable.activator_bottom_nav_home_enable),
                resources
                        .getDrawable(R.drawable.activator_bottom_nav_device_disable),
                resources
                        .getDrawable(R.drawable.activator_bottom_nav_msg_disable),
                resources
                        .getDrawable(R.drawable.activator_bottom_nav_mine_disable),};
        selectedIcons = new Drawable[]{
                resources.getDrawable(R.drawable.activator_bottom_nav_home_default),
                resources.getDrawable(R.drawable.activator_bottom_nav_device_enable),
                resources.getDrawable(R.drawable.activator_bottom_nav_msg_enable),
                resources.getDrawable(R.drawable.activator_bottom_nav_mine_enable)};

        // 默认显示第一个Fragment
        currentFragment = new FristFragment();
        // 开启转换事物
        transaction = fragmentManager.beginTransaction();

        // Initial fragment is added under "HomeFragment", which is the tag the home tab case
        // searches for.
        // A screen made again (after a rotation) has its pages back instead: the restored home
        // page is shown and the others are hidden until their tab is tapped.
        if (savedInstanceState == null) {
            transaction.add(R.id.container, currentFragment, "HomeFragment");
        } else {
            // getFragments lists the pages the manager brought back; null entries are skipped.
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored != null && "HomeFragment".equals(restored.getTag())) {
                    currentFragment = restored;
                } else if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }

        // One commit covers either the first add or the hiding of the restored pages.
        transaction.commit();
        // The home tab starts highlighted, to match the page placed above.
        setTabIcons(selectedIcons[0], normalIcons[1],
                normalIcons[2], normalIcons[3]);

        // Signed in: the message poll runs again until logout turns "info_flag" off and stops it.
        getSharedPreferences("smarthome", MODE_PRIVATE).edit().putBoolean("info_flag", true).commit();
        // Started after the flag is committed; commit writes synchronously, unlike apply.
        startService(new Intent(this, InfoService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause and onResume report this activity's pause and resume to the
        // analytics agent, which pairs the two calls.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
