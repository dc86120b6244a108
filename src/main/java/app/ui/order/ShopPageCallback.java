/*
 * Callback for the ConfigRequest sent when integralMallText is tapped: it logs the URL from the
 * JifenInfo data under the tag "zc", then opens that URL in BrowserActivity over the fragment's
 * host activity.
 */
package app.ui.order;

import android.util.Log;

import com.dalvatro.ajin.ui.activity.BrowserActivity;

import app.api.model.ApiResponse;
import app.bean.JifenInfo;

import d.l.d.m.a_2;
import d.l.d.m.e_2;

public class ShopPageCallback extends a_2<ApiResponse<JifenInfo>> {

    public final PersonalDataFragment fragment;

    public ShopPageCallback(PersonalDataFragment fragment, e_2 h) {
        super(h);
        this.fragment = fragment;
    }

    @Override
    public void a(ApiResponse<JifenInfo> result) {
        Log.i("zc", result.getData().getUrl());
        BrowserActivity.start(fragment.getHostActivity(), result.getData().getUrl());
    }
}
