/*
 * Shows a popup that summarizes a package's goods type and weight from a UserXCBean and passes its
 * two button taps on to a CheckPackCallback. The constructor does all the work. It sets the layout
 * and binds three text views. It then writes the summary text once and wires the close-order and
 * submit views to onCloseOrder and onSubmit.
 */
package com.dalvatro.ajin.ui.activity.pack.driver.popup;

import android.content.Context;
import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.http.response.UserXCBean;

public class CheckPackPopup extends AppAnimationBasePopup {

    public final CheckPackCallback listener;
    public RTextView goodsTypeView;
    public RTextView closeOrderView, submitView;


    public CheckPackPopup(Context context, UserXCBean userXCBean, CheckPackCallback callback) {
        super(context);
        this.listener = callback;
        f(R.layout.check_pack_popup);
        goodsTypeView=findViewById(R.id.check_pack_popup_1_tv_goods_type);
        closeOrderView=findViewById(R.id.check_pack_popup_2_tv_close_order);
        submitView=findViewById(R.id.check_pack_popup_3_tv_submit);

        // The label is built once, at construction, so later changes to userXCBean never appear
        // here. A getter that returns null shows as the literal text null through string
        // concatenation.
        goodsTypeView.setText("物品类型："+userXCBean.getGoodsType()+" 物品重量"+userXCBean.getGoodsWeight()+"公斤");

         closeOrderView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Both handlers test the constructor argument callback rather than the listener
                 // field. The two hold the same reference, so with a null callback, taps do
                 // nothing.
                 if (callback != null){
                     callback.onCloseOrder();
                 }
             }
         });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.onSubmit();
                }
            }
        });
    }



    public interface CheckPackCallback {

        void onCloseOrder();

        void onSubmit();
    }

}
