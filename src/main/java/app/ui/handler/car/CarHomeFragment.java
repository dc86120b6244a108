/*
 * Drives one button from the driver verification status. initView finds the button, and initData
 * sets its starting label and routes taps to onClick, which opens CarProofActivity_2. Every
 * onResume then fetches the status, stores it in LoginSession and rewrites the button for statuses
 * 1, 2 and 3; any other value leaves the button as it was. Because a resume can follow any earlier
 * status, each branch sets its own listener rather than relying on the one from initData.
 */
package app.ui.handler.car;

import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.car.CarProofActivity_2;

import app.bean.DriverAuth;
import app.kv.pack.CarVerifyBeanCache;
import app.api.model.ApiResponse;
import app.api.request.AttestationRequest;
import app.map.base.BaseFragment;
import app.session.LoginSession;
import app.ui.dialog.DialogBuilder;

import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 * submitButton is assigned in initView; initData and the status callback both dereference it.
 */
public class CarHomeFragment extends BaseFragment<HomeActivity> {
    private RTextView submitButton;

    // Fetches the driver verification state and updates the submit button accordingly
    private void loadCarStatus() {
        c_2.g(getActivityContext()).a(new AttestationRequest()).a(new a_2<ApiResponse<DriverAuth>>(null) {
            @Override
            public void a(ApiResponse<DriverAuth> response) {
                // Any exception, for example from a null getData(), is caught and printed, so the
                // button keeps its previous label and listener.
                try {
                    // The checks below read the status back from LoginSession, so this write must
                    // come first.
                    LoginSession.setCarProof(response.getData().getPerfectStatus());
                    if (LoginSession.getCarProof() == 1) {
                        // Status 1 removes the listener set in initData, so tapping the button
                        // does nothing.
                        CarHomeFragment.this.submitButton.setText("资料审核中");
                        CarHomeFragment.this.submitButton.setOnClickListener(null);
                    } else if (LoginSession.getCarProof() == 3) {
                        CarHomeFragment.this.submitButton.setText("资料审核未通过(重新提交)");
                        // Status 3 re-registers onClick, which an earlier status 1 or 2 result may
                        // have cleared or replaced.
                        CarHomeFragment.this.setOnClickListener(new View[]{CarHomeFragment.this.submitButton});
                        CarVerifyBeanCache.create().setReason(response.getData().getReason());
                        ((DialogBuilder.Builder) new DialogBuilder.Builder(CarHomeFragment.this.getActivity()).setTitle("车主资料审核未通过").setMessage(response.getData().getReason()).setConfirmText("我知道了").setCancelText("重新提交")).setCallback(new DialogBuilder.DialogCallback() {
                            @Override
                            public void onConfirm(f_2 dialog) {
                            }

                            @Override
                            public void onCancel(f_2 dialog) {
                                // Cancel carries the resubmit label, so it follows the same path
                                // as a button tap; onConfirm does nothing.
                                CarHomeFragment.this.onClick((View) CarHomeFragment.this.submitButton);
                            }
                        }).show();
                    } else if (LoginSession.getCarProof() == 2) {
                        CarHomeFragment.this.submitButton.setText("资料审核通过(发布行程)");
                        // Status 2 replaces onClick with a click on the host HomeActivity's
                        // publishButton.
                        CarHomeFragment.this.submitButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((HomeActivity) CarHomeFragment.this.getActivityContext()).publishButton.performClick();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the status on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCarStatus();
    }

    @Override
    public void initData() {
        this.submitButton.setText("认证顺风车车主");
        // loadCarStatus may later clear or replace this listener.
        setOnClickListener(new View[]{this.submitButton});
    }

    public static CarHomeFragment newInstance() {
        return new CarHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_fragment;
    }

    @Override
    public void initView() {
        this.submitButton = (RTextView) findViewById(R.id.number_submit);
    }

    public void onClick(View v) {
        // This is an identity check, so the status-3 dialog reaches this branch by passing
        // submitButton itself.
        if (v == this.submitButton) {
            openActivity(CarProofActivity_2.class);
        }
    }
}
