/*
 * Base screen for a trip order. It keeps one task in tripTask that, when run, requests trip info
 * for getOrderId() and sends the result either to the close screen (status 4) or to the subclass
 * through onTripInfoLoaded. startTripInfoTask builds the task and hands it to j1.g; cancelTask and
 * onDestroy release it. cancelOrder asks for confirmation before it sends a cancel request.
 */
package app.driver.spread;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.main.Client_CloseActivity;

import d.e.a.d.j1;
import app.map.base.AmapBaseActivity;
import app.api.request.UserCancelTripRequest;
import app.api.request.UserTripInfoRequest;
import app.api.model.ApiResponse;
import app.driver.spread.action.ActivityLauncher;
import app.driver.spread.action.ClientActivityNavigator;
import app.session.LoginSession;
import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;
import app.ui.dialog.DialogBuilder;

import java.util.concurrent.TimeUnit;

public abstract class TripOrderBaseActivity extends AmapBaseActivity implements ActivityLauncher {
    /**
     * Set by startTripInfoTask and cleared by cancelTask, so it is null before the first start and
     * after any cancel.
     */
    public j1.g_2 tripTask;

    @Override
    public void finishActivity(Class<? extends Activity> destination) {
        ClientActivityNavigator.finishOthers(this, destination);
    }

    public void cancelTask() {
        // j1.a is called even when the field is already null; clearing the field afterwards leaves
        // no stale task for a later cancel or start.
        j1.a(this.tripTask);
        if (this.tripTask != null) {
            this.tripTask = null;
        }
        Log.i("zc", "回收单线程");
    }

    public j1.g_2 getTripTask() {
        return this.tripTask;
    }

    public void setTripTask(j1.g_2 task) {
        this.tripTask = task;
    }

    /**
     * The same id is used for each trip-info request and for the close screen after a user
     * cancellation.
     */
    public abstract String getOrderId();

    /**
     * Called only when the returned status is not 4.
     */
    public abstract void onTripInfoLoaded(User_getUserTripInfoApiBean detail);

    @Override
    public void onDestroy() {
        // The task is released before the base teardown runs.
        cancelTask();
        super.onDestroy();
    }

    public void startTripInfoTask() {
        // Any task already in the field is replaced without going through cancelTask.
        this.tripTask = new j1.g_2<String>() {
            @Override
            public String b() throws Throwable {
                // Each run sends a fresh request and returns null at once; the data arrives only
                // in the callback below.
                c_2.g(TripOrderBaseActivity.this.getSelf())
                        .a(new UserTripInfoRequest(TripOrderBaseActivity.this.getOrderId()))
                        .a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(null) {

                            @Override
                            public void a(ApiResponse<User_getUserTripInfoApiBean> result) {
                                // status 4: the trip order has been cancelled
                                if (result.getData().getStatus() == 4) {
                                    // Cancelled order: other screens are finished, the notice is
                                    // spoken if enabled, and the close screen opens with the id
                                    // from the response; the return skips onTripInfoLoaded.
                                    TripOrderBaseActivity.this.finishActivity(null);
                                    LoginSession.speakIfEnabled(TripOrderBaseActivity.this.getSelf(),
                                            "请注意，有顺风车订单已取消");
                                    Client_CloseActivity.start(TripOrderBaseActivity.this.getSelf(),
                                            result.getData().getId(), null);
                                    return;
                                }
                                TripOrderBaseActivity.this.onTripInfoLoaded(result.getData());
                            }
                        });
                return null;
            }

            // The task's own result, error and e hooks do nothing; all handling happens in the
            // request callback.
            @Override
            public void a(String unused) {
            }

            @Override
            public void a(Throwable e) {
            }

            @Override
            public void e() {
            }
        };
        j1.g(this.tripTask, 5, TimeUnit.SECONDS);
    }

    public void cancelOrder(final String orderId) {
        // A null or empty id shows a message and sends no request.
        if (TextUtils.isEmpty(orderId)) {
            showMessage("订单参数不正确");
        } else {
            new DialogBuilder.Builder(getActivity()).setTitle("提示").setMessage("您正在取消行程订单！").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new DialogBuilder.DialogCallback() {
                @Override
                public void onCancel(f_2 dialog) {
                }

                // Only the confirm button sends the cancel request; onCancel does nothing.
                @Override
                public void onConfirm(f_2 dialog) {
                    c_2.g(TripOrderBaseActivity.this.getSelf())
                            .a(new UserCancelTripRequest(orderId))
                            .a(new a_2<ApiResponse<Void>>(
                                    TripOrderBaseActivity.this.getSelf()) {
                                @Override
                                public void a(ApiResponse<Void> apiResponse) {
                                    // The close screen gets getOrderId(), not the orderId
                                    // argument, so the two can differ if the caller passed another
                                    // id.
                                    Client_CloseActivity.start(TripOrderBaseActivity.this.getSelf(),
                                            TripOrderBaseActivity.this.getOrderId(), null);
                                }
                            });
                }
            }).g();
        }
    }
}
