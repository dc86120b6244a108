/*
 * The advice lists the permissions from the annotation's value that ContextCompat reports as not
 * granted. An empty list proceeds at once on the calling thread. Otherwise a headless
 * PermissionFragment carrying the missing names and the join point is added to the activity. The
 * fragment asks in onResume, and its result callback removes it and resumes the advised method
 * only when every answer is granted.
 */
package com.dalvatro.ajin.aop;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvatro.ajin.manager.ActivityStackManager;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

import app.annotation.RequiresPermissions;

/**
 *    desc   : 权限申请切面
 *
 * Around advice of @RequiresPermissions methods, woven into the callers: the method runs at once
 * when every permission is granted, otherwise after the user grants the missing ones.
 */
public final class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, RequiresPermissions permissions) {
        // The advised object is the activity in every woven caller; otherwise the top one asks.
        Activity activity = joinPoint.getThis() instanceof Activity
                ? (Activity) joinPoint.getThis() : ActivityStackManager.getInstance().getTopActivity();
        // With neither an advised activity nor a top activity, the method is skipped.
        if (activity == null) {
            return;
        }
        // For value {CAMERA, RECORD_AUDIO} with only CAMERA granted, missing becomes
        // {RECORD_AUDIO}.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions.value()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proceed(joinPoint);
        } else if (activity instanceof FragmentActivity) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.joinPoint = joinPoint;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    /**
     * Same wrapping as the advice's own call: checked throwables become RuntimeException, and the
     * rest pass through.
     */
    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Asks for the permissions once attached, proceeds when all are granted, then removes itself.
     */
    public static final class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5045;

        private String[] permissions;
        private ProceedingJoinPoint joinPoint;

        @Override
        public void onResume() {
            super.onResume();
            // Clearing the names after the request keeps the resume that follows the system prompt
            // from asking a second time.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Starting from results.length > 0 makes an empty result, as when the request is
            // interrupted, count as refused. Results {0, -1} give false, because -1 is
            // PERMISSION_DENIED.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed on every matching result, granted or not, before the method
            // resumes.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted && joinPoint != null) {
                proceed(joinPoint);
            }
        }
    }
}
