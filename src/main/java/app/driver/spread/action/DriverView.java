package app.driver.spread.action;

import android.view.View;

import app.bean.DriverInfo;
import com.dalvatro.ajin.http.response.DriverXCBean;

/**
 * Host contract for the binders. The getters may return null, and updateOrder and updateProfile
 * then skip that container.
 */
public interface DriverView {
    View getProfileView();//司机个人信息view


    void showProfile(DriverInfo profile);//显示司机个人信息

    View getOrderView();//订单信息view

    void showOrder(DriverXCBean order);//订单信息

    MenuItem[] getMoreItems();

    View getMoreView2();

    void refreshMore();

    void showDriverInfo(DriverXCBean driver);//司机信息

    void showDriverProfile(DriverInfo profile);

    void showOrderDetails(DriverXCBean order);

    /**
     * Entry in the more menu. iconRes is a resource id, and listener is attached to the row when
     * the item is bound.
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
