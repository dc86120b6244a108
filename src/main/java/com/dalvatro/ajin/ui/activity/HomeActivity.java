/*
 * Hosts the main tab screen: six bottom buttons each map to a fragment class, and one container
 * shows one of those fragments at a time. start and onNewIntent carry the wanted fragment class in
 * the intent. select(Intent) falls back to the first tab when that class is missing or not a tab.
 * select(Class) hides the other fragments, adds or shows the chosen one with its class name as
 * tag, and marks the matching button. current remembers the tab shown, so selecting it again does
 * nothing.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvatro.ajin.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.car.order.task.CarOrderHomeFragment;
import app.driver.spread.MainFragment;
import app.map.base.BaseActivity;
import app.pack.location.PackFragment;
import app.session.LoginSession;
import app.ui.order.PersonalDataFragment;
import app.ui.handler.car.CarHomeFragment;
import app.ui.message.MessageFragment;

/**
 * 首页：底部标签切换乘客首页、快送、车主认证、车主接单、消息和我的
 */
public final class HomeActivity extends BaseActivity {

    private static final String INTENT_KEY_FRAGMENT = "fragment";

    public View homeView;
    public View homePackView;
    public View carHomeView;
    public View publishButton;
    public View messageView;
    public View mineView;

    /** Each tab button and the fragment it shows; a button whose fragment is not in the app stays hidden. */
    private final Map<View, Class<? extends Fragment>> tabs = new LinkedHashMap<>();
    /**
     * Null until the first select; compared by identity with the tab classes.
     */
    private Class<? extends Fragment> current;

    /** Opens the home screen on the tab of this fragment class. */
    public static void start(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The class travels as a Serializable extra and is read back in select(Intent).
        intent.putExtra(INTENT_KEY_FRAGMENT, fragmentClass);
        // With CLEAR_TOP and SINGLE_TOP an existing home screen is reused and the screens above it
        // close, so the request arrives in onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        homeView = findViewById(R.id.home_tab_home);
        homePackView = findViewById(R.id.home_tab_pack);
        carHomeView = findViewById(R.id.home_tab_car);
        publishButton = findViewById(R.id.home_tab_publish);
        messageView = findViewById(R.id.home_tab_message);
        mineView = findViewById(R.id.home_tab_mine);
        tabs.put(homeView, MainFragment.class);
        tabs.put(homePackView, PackFragment.class);
        tabs.put(carHomeView, CarHomeFragment.class);
        tabs.put(publishButton, CarOrderHomeFragment.class);
        tabs.put(messageView, MessageFragment.class);
        tabs.put(mineView, PersonalDataFragment.class);
        for (View tab : new View[]{homeView, homePackView, carHomeView, publishButton, messageView, mineView}) {
            tab.setVisibility(tabs.containsKey(tab) ? View.VISIBLE : View.GONE);
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        LoginSession.checkUpdate(this, false);
        select(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent after the screen is
        // recreated.
        setIntent(intent);
        select(intent);
    }

    @Override
    public void onClick(View view) {
        // Views that are not tab buttons map to null and are ignored.
        Class<? extends Fragment> tab = tabs.get(view);
        if (tab != null) {
            select(tab);
        }
    }

    @SuppressWarnings("unchecked")
    private void select(Intent intent) {
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) intent.getSerializableExtra(INTENT_KEY_FRAGMENT);
        // An unknown class also falls back, so a stale or foreign extra never adds a fragment
        // outside the tabs.
        if (fragmentClass == null || !tabs.containsValue(fragmentClass)) {
            // The LinkedHashMap keeps insertion order, so the fallback is the first class put,
            // MainFragment.
            fragmentClass = tabs.isEmpty() ? null : tabs.values().iterator().next();
        }
        if (fragmentClass != null) {
            select(fragmentClass);
        }
    }

    /** Shows the tab's fragment (made on first use) and hides the other tabs' fragments. */
    private void select(Class<? extends Fragment> fragmentClass) {
        // Selecting the tab already shown returns before any transaction.
        if (fragmentClass == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Class<? extends Fragment> tab : tabs.values()) {
            // Lookup by class name as tag matches the tag given on add. After the screen is
            // recreated, current starts null but restored fragments are still found here, so they
            // are reused rather than added again.
            Fragment shown = getSupportFragmentManager().findFragmentByTag(tab.getName());
            if (tab != fragmentClass && shown != null) {
                transaction.hide(shown);
            }
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor; if there is none, the
                // reflective exception is rethrown as IllegalStateException.
                transaction.add(R.id.home_fragment_container, fragmentClass.newInstance(), fragmentClass.getName());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the hide, add and show at once, before current and the buttons are
        // updated.
        transaction.commitNow();
        current = fragmentClass;
        refreshState();
    }

    /** Marks the button of the tab shown as selected. */
    public void refreshState() {
        for (Map.Entry<View, Class<? extends Fragment>> tab : tabs.entrySet()) {
            // Exactly the button whose class is current is selected; every other button is
            // cleared.
            tab.getKey().setSelected(tab.getValue() == current);
        }
    }
}
