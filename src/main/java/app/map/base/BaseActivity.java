/*
 * Shared base activity that adds, on top of d_2, a lazily found title bar, a lazily built status
 * bar, a counted loading dialog, toast helpers and status-layout helpers. The okhttp Call hooks
 * drive the dialog: a(Call) shows it, b(Call) hides it, and loadingCount keeps it up until every
 * show has been matched by a hide. ApiResponse results are toasted. Failures become a toast, plus
 * an error or empty state when a subclass supplies a status layout. Title bar and status layout
 * work is forwarded to TitleBarKt and StatusLayoutHelper with this activity, and finishing or
 * starting an activity adds slide transitions.
 */
package app.map.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.dalvatro.ajin.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.widget.StatusLayout;

import app.api.model.ApiResponse;
import app.map.RefreshLayoutHost;
import app.map.StatusLayoutHelper;
import app.map.StatusLayoutHost;
import app.map.TitleBarKt;
import app.map.TitleBarHost;
import app.map.ToastKt;
import app.map.ToastSink;
import app.ui.dialog.LoadingDialog;

import d.k.a.i_2;
import d.l.b.d_2;
import d.l.b.f_2;
import d.l.d.m.e_2;

import okhttp3.Call;

/**
 * 作用：Activity基类
 */
public abstract class BaseActivity extends d_2 implements ToastSink, TitleBarHost, e_2<Object>, RefreshLayoutHost, StatusLayoutHost {

    public TitleBar titleBar;
    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // Searches the view group returned by A0. The result is cached only when found, so a null
        // result is looked up again on the next call.
        if(titleBar == null){
            titleBar = findTitleBar(A0());
        }

        return titleBar;
    }

    public BaseActivity getSelf() {
        return this;
    }

    /** Opens a screen of this app. */
    public void openActivity(Class<? extends Activity> activity) {
        // Android's startActivity(Intent) routes through startActivityForResult, so the slide
        // transition in the override below applies here too.
        startActivity(new Intent(this, activity));
    }

    public void setOnClickListeners(View... views) {
        setOnClickListener(views);
    }

    /** Set-up step of screens that wire their lists and listeners here; runs as the data step. */
    public void initEvent() {
    }

    @Override
    public void initData() {
        initEvent();
    }

    //-----------------------------start刷新布局------------------------------
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Null by default, so b(Call) skips the refresh layout. Subclasses return their layout to
        // have it handled there.
        return null;
    }
    //-----------------------------end刷新布局--------------------------------


    //--------------------------start状态布局---------------------------------
    @Override
    public StatusLayout getStatusLayout() {
        // Null by default, which turns off the empty and error states in a(Exception). Subclasses
        // return their layout to enable them.
        return null;
    }
    //----------------------------end状态布局---------------------------------

    public f_2 loadingDialog;
    public LoadingDialog.Builder dialogBuilder;
    public int loadingCount;//记录加载次数
    @Override
    public void E0() {
        super.E0();

        // The title bar is passed this activity through its a method before the status bar is set
        // up, and only when getTitleBar finds one.
        if (getTitleBar() != null) {
            getTitleBar().a(this);
        }

        // Subclasses can return false from isStatusBarEnabled to skip this block, and then
        // getStatusBar is not called here.
        if(isStatusBarEnabled()){
            getStatusBar().l();
            //单独标题布局沉浸式
            if (getTitleBar() != null) {
                i_2.b(this, new View[]{getTitleBar()});
            }
        }

    }

    //------------------start状态栏-----------------------

    public i_2 statusBar;
    /**
     * 是否启用状态栏
     */
    public boolean isStatusBarEnabled(){
        return true;
    }

    @NonNull
    public i_2 getStatusBar() {
        // Built on first use and reused afterwards.
        if (statusBar == null) {
            statusBar = createStatusBar();
        }
        return statusBar;
    }

    @NonNull
    public i_2 createStatusBar(){
        return i_2.j(this)
                .p(isLightStatusBar())
                .h(android.R.color.white)
                .a(true,0.2f);
    }

    /**
     *状态栏字体颜色是否是深色字体
     */
    public boolean isLightStatusBar(){
        return true;
    }

    //---------------------end状态栏----------------------

    //----------------------start对话框----------------

    /**
     * 默认加载对话
     */
    public void showDefaultLoading(){

        // Goes through the counted showLoading, non-cancelable and with no message.
        showLoading(null,false);
    }

    /** The default loading dialog, under the name the freight lists call it by. */
    public void showLoading() {
        showDefaultLoading();
    }

    public boolean isLoading(){
       return loadingDialog!= null && loadingDialog.isShowing();
    }

    public void hideLoading(){

        // The count never drops below zero, so extra hides do no harm. The dialog closes only when
        // the count reaches zero: two shows and then one hide leave the count at 1 and the dialog
        // up.
        if(loadingCount>0){
            loadingCount--;
        }

        if(loadingCount == 0){
            // Nothing is dismissed while finishing; onDestroy dismisses a showing dialog then.
            if(loadingDialog != null&& loadingDialog.isShowing() && !isFinishing()){
                loadingDialog.dismiss();
            }
        }

    }

    public void showLoading(CharSequence message,boolean isCancelable) {

        // Counted at once, before the delay, so a hide that arrives within 300 ms cancels the
        // show. Show (count 1) then hide (count 0) makes the posted task return without building
        // or showing anything.
        loadingCount++;

        postDelayed(() ->{
            if(loadingCount<=0||isFinishing()||isDestroyed()){
                return;
            }

            // Built only once, so isCancelable comes from the call that builds it and later calls'
            // flag has no effect.
            if(loadingDialog == null){
                 dialogBuilder = new LoadingDialog.Builder(this);
                loadingDialog = dialogBuilder
                .b(isCancelable)
                .a();
            }

            // A null or empty message leaves the builder's current message as it is.
            if(dialogBuilder != null && !TextUtils.isEmpty(message)){
                dialogBuilder.setMessage(message);
            }

            // The isShowing check means the delayed tasks of several overlapping shows display the
            // dialog once.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        },300);
    }

    //-------------------------end对话框-------------

    //----------------------start状态布局Status------------------------------
    /**
     * 显示加载状态
     */
    @Override
    public void showLoadingAnimation(@RawRes int id) {
        StatusLayoutHelper.showStatusIcon(this,id);
    }

    /**
     * 显示请求错误提示
     */
    @Override
    public void showErrorStatus(View.OnClickListener listener) {
        StatusLayoutHelper.showRequestError(this,listener);
    }

    /**
     * 显示空数据内容提示
     */
    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    /**
     * 隐藏状态｜显示内容
     */
    @Override
    public void hideStatus() {
        StatusLayoutHelper.hideStatus(this);
    }

    /**
     *  显示状态布局
     */
    @Override
    public void showStatus(@DrawableRes int res, @StringRes int msg,View.OnClickListener listener) {

        StatusLayoutHelper.showStatus(this,res,msg,listener);
    }

    @Override
    public void showStatusDrawable(Drawable res, CharSequence msg, View.OnClickListener listener) {
        StatusLayoutHelper.showStatusDrawable(this,res,msg,listener);
    }

    /**
     * 加载重试事件
     */
    @Override
    public void onRetry() {
        StatusLayoutHelper.showLoading(this);
    }
//----------------------end状态布局stus------------------------------------

    //----------------------start消息提示框----------------------
    @Override
    public void showMessage(CharSequence message) {
        ToastKt.showMessage(this,message);
    }

    @Override
    public void showObject(Object object) {
        ToastKt.showObject(this,object);
    }

    @Override
    public void showMessageRes(@StringRes int res) {
        ToastKt.showMessageRes(this,res);
    }
//----------------------end_提示消息框------------------------

    //------------------通用实现----------------------

    //-------------------error处理---------------------
    @Override
    public void a(Call call) {
        // Each call raises loadingCount through showLoading and b(Call) lowers it, so overlapping
        // requests keep one dialog up until the last one ends.
        showDefaultLoading();
    }

    @Override
    public void b(Call call) {
        hideLoading();
        // Calls b and j on the refresh layout only when a subclass supplies one.
        if(getRefreshLayout() != null){
            getRefreshLayout().b();
            getRefreshLayout().j();
        }
    }

    @Override
    public void a(Object result) {

        //统一提示服务器返回的消息

        if (result instanceof ApiResponse) {
            // Only ApiResponse results are toasted; any other result type is ignored here.
            showMessage(( (ApiResponse) result).getMessage());
        }

    }

    @Override
    public void a(Exception e) {

        // A null or empty message returns with no toast and no state change.
        if (!TextUtils.isEmpty(e.getMessage())) {

            // The message "100" shows the empty state instead of a toast. Any other message
            // is toasted and shows the error state with no retry listener; showError(e) may set
            // one.
            if (e.getMessage().equals("100")) {
                if (getStatusLayout() != null) {
                    showEmpty();
                }

                //显示错误提示
            }else{
                showMessage(e.getMessage());

                //显示布局错误状态
                if (getStatusLayout() != null) {
                    showErrorStatus(null);
                    showError(e);
                }
            }
        }
    }

    //----------------------end_error处理-----------------------
    //------------------------start__titleBar----------------------------
    /**
     *默认实现
     */
    @Override
    public void onLeftClick(View v) {
       onBackPressed();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sets the window title through super, then the title bar's text when a title bar exists.
        super.setTitle(title);
        if(getTitleBar() != null){
            getTitleBar().a(title);
        }
    }

    /**
     * 默认实现
     */
    @Override
    public void setTitle(@StringRes int res) {
       // Goes through the CharSequence overload so the title bar is updated as well.
       setTitle(getString(res));
    }

    //---------------------------------------------------------titlebar
    @Override
    public void setRightIconRes(int res) {
        TitleBarKt.setRightIconRes(this,res);
    }

    @Override
    public void setLeftIconRes(int res) {
        TitleBarKt.setLeftIconRes(this,res);
    }

    @Override
    public void setLeftTitleRes(int res) {
        TitleBarKt.setLeftTitleRes(this,res);
    }

    @Override
    public void setRightIcon(Drawable icon) {
        TitleBarKt.setRightIcon(this,icon);
    }

    @Override
    public void setLeftIcon(Drawable icon) {
        TitleBarKt.setLeftIcon(this,icon);
    }

    @Override
    public void setRightTitleText(CharSequence text) {
        TitleBarKt.setRightTitleText(this,text);
    }

    @Override
    public void setLeftTitleText(CharSequence text) {
        TitleBarKt.setLeftTitleText(this,text);
    }

    @Override
    public void setRightTitleRes(int res) {
        TitleBarKt.setRightTitleRes(this,res);
    }

    @Override
    @Nullable
    public Drawable getLeftIcon() { return TitleBarKt.getLeftIcon(this); }

    @Override
    @Nullable
    public Drawable getRightIcon() { return TitleBarKt.getRightIcon(this); }

    @Override
    public CharSequence getLeftTitle() { return TitleBarKt.getLeftTitle(this); }

    @Override
    public CharSequence getRightTitle() {  return TitleBarKt.getRightTitle(this);  }

    @Override
    public void setTitleBarView(View view) {
        TitleBarKt.onRightClick(this,view);
    }

    @Override
    public void onRightClick(View view) {
        TitleBarKt.onRightClick(this,view);
    }

    @Override
    public void a(View view) {
        TitleBarKt.onTitleBarClick(this, view);
    }


    //----------------------------------------------------titlebar______end
    @Override
    public TitleBar findTitleBar(ViewGroup view) {
       return TitleBarKt.findTitleBar(this, view);
    }

    //--------------------default生命俄周期----------------------
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, as Android requires for a pending transition to apply
        // to this finish.
        overridePendingTransition(R.anim.left_in_window,R.anim.right_out_window);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Called right after the start, so the new screen enters with these animations.
        overridePendingTransition(R.anim.right_in_window, R.anim.left_out_window);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a showing dialog whatever the count. A delayed show still pending is stopped
        // by its isDestroyed() check, and the reference is dropped so a new one is built on next use.
        if(isLoading()){
            loadingCount = 0;
            loadingDialog.dismiss();
        }

        loadingDialog = null;
    }

}
