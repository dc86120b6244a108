/*
 * Describes a screen that shows a profile container, an order card and a More menu, with default
 * methods that route to DriverViewBinder. showDriverInfo and showDriverProfile are the entry
 * points: they go through updateOrder or updateProfile. Those in turn call the other show methods
 * and refreshMore for each container the host returns.
 */
package app.driver.spread.action;

import android.view.View;

import app.bean.DriverInfo;
import com.dalvatro.ajin.http.response.DriverXCBean;

/**
 * Host contract for the binders. The getters may return null, and updateOrder and updateProfile
 * then skip that container. The show and refresh methods default to the DriverViewBinder steps.
 */
public interface DriverView {
    View getProfileView();//司机个人信息view


    default void showProfile(DriverInfo profile) {//显示司机个人信息
        DriverViewBinder.bindProfile(this, profile);
    }

    View getOrderView();//订单信息view

    default void showOrder(DriverXCBean order) {//订单信息
        DriverViewBinder.bindOrderDetails(this, order);
    }

    /**
     * bindMoreMenu iterates this array, so it must not be null while the more view is present.
     */
    MenuItem[] getMoreItems();

    View getMoreView2();

    default void refreshMore() {
        DriverViewBinder.bindMoreMenu(this);
    }

    /**
     * Entry point for an order bean; it fans out to showOrderDetails, showOrder and refreshMore
     * through updateOrder.
     */
    default void showDriverInfo(DriverXCBean driver) {//司机信息
        DriverViewBinder.updateOrder(this, driver);
    }

    default void showDriverProfile(DriverInfo profile) {
        DriverViewBinder.updateProfile(this, profile);
    }

    /**
     * Fills the profile container from an order bean through bindDriverInfo; updateOrder calls it
     * only when getProfileView is non-null.
     */
    default void showOrderDetails(DriverXCBean order) {
        DriverViewBinder.bindDriverInfo(this, order);
    }

    /**
     * Mutable holder for one More menu entry: title, drawable resource id for the icon, and click
     * listener.
     */
    class MenuItem {
        public String title;
        public int iconRes;
        public View.OnClickListener listener;

        public MenuItem(String title, int iconRes, View.OnClickListener listener) {
            this.title = title;
            this.iconRes = iconRes;
            this.listener = listener;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
