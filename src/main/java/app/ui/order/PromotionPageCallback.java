/*
 * Callback for the ConfigRequest sent when orderReceiveSettingBar is tapped: it appends the user
 * id from LoginSession to the response's URL prefix and opens the result in BrowserActivity, e.g.
 * prefix P and id 42 give P42.
 */
package app.ui.order;

import com.dalvatro.ajin.ui.activity.BrowserActivity;

import app.api.model.ApiResponse;
import app.bean.JifenInfo;
import app.session.LoginSession;

import d.l.d.m.a_2;
import d.l.d.m.e_2;

public class PromotionPageCallback extends a_2<ApiResponse<JifenInfo>> {

    public final PersonalDataFragment fragment;

    public PromotionPageCallback(PersonalDataFragment fragment, e_2 h) {
        super(h);
        this.fragment = fragment;
    }

    @Override
    public void a(ApiResponse<JifenInfo> result) {
        BrowserActivity.start(fragment.getHostActivity(), result.getData().getUrlPrefix() + LoginSession.getId());
    }

}
