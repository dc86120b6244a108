/*
 * Callback for the ConfigRequest sent when integralText is tapped: on success the URL in the
 * JifenInfo data opens in BrowserActivity over the fragment's host activity.
 */
package app.ui.order;

import com.dalvatro.ajin.ui.activity.BrowserActivity;

import app.api.model.ApiResponse;
import app.bean.JifenInfo;

import d.l.d.m.a_2;
import d.l.d.m.e_2;

public class IntegralPageCallback extends a_2<ApiResponse<JifenInfo>> {

    public final PersonalDataFragment fragment;

    public IntegralPageCallback(PersonalDataFragment fragment, e_2 h) {
        super(h);
        this.fragment = fragment;
    }

    @Override
    public void a(ApiResponse<JifenInfo> result) {
        BrowserActivity.start(fragment.getHostActivity(), result.getData().getUrl());
    }

}
