/*
 * Base screen for a pack order in progress. Subclasses supply the pack id through getPackId and
 * receive trip details in onTripInfoLoaded. loadTripInfo fetches the trip for that id, then either
 * opens the close screen when the status is 4 or hands the data to the subclass. startTask keeps a
 * task whose body runs loadTripInfo and passes it to j1.g with a five-second delay. stopTask,
 * which onDestroy also runs, passes the task to j1.a and clears the field.
 */
package app.pack.location;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.pack.Pack_6CloseActivity;

import d.e.a.d.j1;
import app.map.base.AmapBaseActivity;
import app.map.base.BaseActivity;
import app.api.request.UserCancelTripRequest;
import app.api.request.UserTripInfoRequest;
import app.api.model.ApiResponse;
import app.ui.dialog.MessageDialog;
import app.pack.order.detail.PackPageCallback;
import app.pack.order.detail.PackPageRouter;

import java.util.concurrent.TimeUnit;

public abstract class BaseOrderFragment extends AmapBaseActivity implements PackPageCallback {

    /**
     * startTask sets this and stopTask clears it. Calling startTask twice overwrites the
     * reference, so only the later task ever reaches j1.a.
     */
    public j1.g_2 task;

    public abstract void onTripInfoLoaded(User_getUserTripInfoApiBean orderTrip);

    public abstract String getPackId();

    public void finishOtherPackPages(Class<? extends Activity> activity) {
        PackPageRouter.finishPackPagesExcept(this, activity);
    }

    /**
     * This routes through finishOtherPackPages, so overriding that one method also changes what
     * PackPageCallback callers get.
     */
    @Override
    public void finishPackPagesExcept(Class<? extends Activity> activity) {
        finishOtherPackPages(activity);
    }

    /**
     * Polls the trip info once, after a delay of five seconds.
     */
    public void startTask() {
        // b() runs loadTripInfo and returns null. a(String), a(Throwable) and e() have empty
        // bodies.
        setTask(new j1.g_2<String>() {

            @Override
            public String b() throws Throwable {
                loadTripInfo();
                return null;
            }

            @Override
            public void a(String result) {
            }

            @Override
            public void a(Throwable e) {
            }

            @Override
            public void e() {
            }
        });
        j1.g(getTask(), 5L, TimeUnit.SECONDS);
    }
    /**
     * onDestroy runs this even when startTask never ran, and in that case j1.a receives null.
     */
    public void stopTask() {
        j1.a(task);
        if (task != null) {
            task = null;
        }
        Log.i("zc", "回收单线程");
    }
    public void loadTripInfo() {
        // getPackId is read once, when the request is built, so its value at that moment decides
        // which trip is fetched.
        UserTripInfoRequest tripInfoRequest = new UserTripInfoRequest(this.getPackId());
        d.l.d.o.h_2 loadTripInfoRequest = (d.l.d.o.h_2) d.l.d.c_2.g(getSelf()).a(tripInfoRequest);
        loadTripInfoRequest.a(new d.l.d.m.a_2<ApiResponse<User_getUserTripInfoApiBean>>(null) {
            @Override
            public void a(ApiResponse<User_getUserTripInfoApiBean> body) {
                // Status 4: the trip is closed
                if (body.getData().getStatus() == 4) {
                    // null is passed as the class to keep. The close screen then gets the trip's
                    // own id from the response, not getPackId.
                    finishPackPagesExcept(null);
                    Pack_6CloseActivity.start(activityForCancel(BaseOrderFragment.this), body.getData().getId(), null);
                } else {
                    onTripInfoLoaded(body.getData());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // stopTask runs before super.onDestroy, so the task field is cleared while this screen
        // still exists.
        stopTask();
        super.onDestroy();
    }

    public void cancelOrder(final String packId) {
        new MessageDialog.Builder(getActivity())
                .setTitle("提示").setMessage("您正在取消送货订单！")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel)).setListener(new MessageDialog.OnListener() {

            @Override
            public void onConfirm(d.l.b.f_2 dialog) {
                // packId is the order being cancelled and goes into the request, while getPackId
                // is read only when the response arrives. For example, if getPackId returns "A"
                // and packId is "B", the close screen starts with "A" then "B".
                UserCancelTripRequest daijinQuanReusetOrderRequest = new UserCancelTripRequest(packId);
                d.l.d.o.h_2 mCentent = (d.l.d.o.h_2) d.l.d.c_2.g(activityForStart(BaseOrderFragment.this)).a(daijinQuanReusetOrderRequest);
                mCentent.a(new d.l.d.m.a_2<ApiResponse<Void>>(activityForDialog(BaseOrderFragment.this)) {

                    @Override
                    public void a(ApiResponse<Void> body) {
                        // After a successful cancel, an empty current pack id finishes every pack
                        // page. Otherwise the close screen receives both ids.
                        if(TextUtils.isEmpty(getPackId())){
                            finishPackPagesExcept(null);
                        }else{
                            Pack_6CloseActivity.start(activityForClose(BaseOrderFragment.this), BaseOrderFragment.this.getPackId(), packId);
                        }
                    }
                });
            }

            @Override
            public void onCancel(d.l.b.f_2 dialog) {
            }
        }).show();
    }
    /**
     * All four helpers return getSelf(). They differ only in which step calls them.
     */
    public static BaseActivity activityForStart(BaseOrderFragment activity) {
        return activity.getSelf();
    }
    public static BaseActivity activityForDialog(BaseOrderFragment activity) {
        return activity.getSelf();
    }
    public static BaseActivity activityForClose(BaseOrderFragment activity) {
        return activity.getSelf();
    }
    public static BaseActivity activityForCancel(BaseOrderFragment activity) {
        return activity.getSelf();
    }

    public void setTask(j1.g_2 task) {
        this.task = task;
    }
    public j1.g_2 getTask() {
        return task;
    }
}
