/*
 * Reads and writes the signed-in user's session and profile values through one object that b1.i
 * returns for the name sp_login_info, and adds small helpers that mask phone, ID and name strings
 * and build service URLs. saveLogin passes on the token, id and login flag, saveUserInfo passes on
 * the profile fields, and checkUpdate refreshes the service phone and protocol paths from a
 * ConfigRequest before it decides whether to show an update dialog. Each getter and setter pair
 * shares one literal key, so renaming a key on only one side loses the stored value. The protocol
 * URL getters fall back to fixed paths when nothing has been stored yet.
 */
package app.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserInfoBean;

import app.bean.JifenInfo;
import app.bean.LoginResult;
import app.api.model.ApiResponse;
import app.api.request.ConfigRequest;
import com.dalvatro.ajin.other.AppConfig;
import app.speech.SpeechPlayer;
import app.speech.TtsHelper;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.UpdateDialog;

import d.e.a.d.b1;
import d.e.a.d.s1;
import d.l.b.f_2;
import d.l.d.b_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class LoginSession {

    /**
     * Cached result of b1.i for sp_login_info, filled lazily by getPrefs and used by every
     * accessor here, while clearLoginInfo calls b1.i again instead of reading this field.
     */
    public static b1 prefs;

    public static b1 getPrefs() {
        if (prefs != null) {
            return prefs;
        }

        // Assigns and returns in one expression, so later calls reuse the cached object and skip
        // b1.i.
        return prefs = b1.i("sp_login_info");
    }

    /**
     * Acts on the cached object from getPrefs, whereas clearLoginInfo below makes a fresh b1.i
     * call for the same name.
     */
    public static void clearSession() {
        getPrefs().a();
    }

    public static void clearLoginInfo() {
        b1.i("sp_login_info").a();

    }

    /**
     * A null result only shows a toast and returns, so nothing is passed on and the login key is
     * left as it was.
     */
    public static void saveLogin(LoginResult result) {
        if (result == null) {
            ToastUtils.c("没有用户信息");
            return;
        }
        setToken(result.getLoginToken());
        setId(result.getId() + "");
        // isLoggedIn checks this same login key, with false as its second argument.
        getPrefs().b("login", true);

        // The token is also handed to b_2.m() under the name token, separately from the setToken
        // call above, and that chain ends with k().
        b_2.m().b("token",result.getLoginToken()).k();

    }
    public static boolean isLoggedIn() {
        return getPrefs().a("login", false);
    }

    public static String maskPhone(String input) {
        try{
            if (!TextUtils.isEmpty(input)) {
                // Keeps the first 3 and last 4 digits of each run of 11 digits, e.g. 13812345678
                // becomes 138****5678. Because replaceAll is used, every such run in the input is
                // masked, and null or empty input is returned unchanged.
                Pattern pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})");
                Matcher matcher = pattern.matcher(input);
                return matcher.replaceAll("$1****$2");
            }    } catch (Exception e) {
        e.printStackTrace();
    }
        return input;

    }

    /**
     * Both ids must be non-empty, or a NullPointerException is thrown. isDriver picks the query
     * name, e.g. ("42", "7", true) ends in order_trip_id=42&driver_id=7, and false gives
     * &user_id=7 instead.
     */
    public static String buildChatUrl(String orderTripId, String id, boolean isDriver) {
        if (TextUtils.isEmpty(orderTripId)) {
            throw new NullPointerException("订单id参数为空");
        }
        if (TextUtils.isEmpty(id)) {
            throw new NullPointerException("用户id为空");
        }

        return "https://www.ride-service.example/chat?order_trip_id=" + orderTripId +
                (isDriver ? "&driver_id=" : "&user_id=") + id;
    }
    public static String getFaceUrl(String id) {

        // The id is concatenated as given, so a null id yields the text id=null.
        return "https://www.ride-service.example/face?id="+id;
    }
    public static void setHeChengProtocol(String chengProtocol) {
        getPrefs().b("HeChengprotocol", chengProtocol);
    }
    public static String getHeChengProtocolUrl() {
        String preProtocolUrl = getPrefs().f("HeChengprotocol");

        // With nothing stored, agreement/user is used. Any value not starting with http (a test
        // that https also passes) gets the site base prepended, e.g. agreement/user becomes the
        // base followed by agreement/user, while full URLs pass through unchanged.
        if (TextUtils.isEmpty(preProtocolUrl)) {
            preProtocolUrl = "agreement/user";
        }

        if (!preProtocolUrl.startsWith("http")) {
            preProtocolUrl = "https://www.ride-service.example/" + preProtocolUrl;
        }
        return preProtocolUrl;
    }


    /**
     * Sends a ConfigRequest wrapped in an ActivityLifecycle for the activity. The overridden a
     * callback first passes on the service phone and the user, privacy and HeCheng protocol
     * values, then compares the server's versionCode with AppConfig.getVersionCode(). For example,
     * server 12 against local 11 shows the UpdateDialog, while 11 or lower shows the no-update
     * toast only when showMessage is true.
     */
    public static void checkUpdate(Activity activity, boolean showMessage) {
        c_2.g(new ActivityLifecycle(activity)).a(new ConfigRequest())
                .a(new a_2<ApiResponse<JifenInfo>> (null){
                    @Override
                    public void a(ApiResponse<JifenInfo> result ) {
                        // These protocol values feed getUserProtocolUrl, getPrivacyProtocolUrl and
                        // getHeChengProtocolUrl, which use their fixed defaults only when the
                        // value is empty.
                        LoginSession.setServiceTel(result.getData().getServiceTel());
                        LoginSession.setUserProtocol(result.getData().getProtocols().getUserProtocol());
                        LoginSession.setPrivateProtocol(result.getData().getProtocols().getPrivacyProtocol());
                        LoginSession.setHeChengProtocol(result.getData().getProtocols().getHeChengProtocol());
                        if (result.getData().getVersion().getVersionCode() > AppConfig.getVersionCode()) {
                            // The update log text is fixed; only the download URL comes from the
                            // response.
                            new UpdateDialog.Builder(activity)
                                    .setUpdateLog("修复Bug\n优化用户体验")
                                    .setDownloadUrl(result.getData().getVersion().getDownloadUrl())
                                    .g();
                        } else if (showMessage) {
                            ToastUtils.j( R.string.update_no_update);
                        }
                    }
                });
    }
    public static String getProvince() {
        return getPrefs().f("province");
    }
    public static void setProvince(String province) {
        getPrefs().b("province", province);
    }
    public static String getCity() {
        return getPrefs().f("city");
    }
    public static void setCity(String city) {
        getPrefs().b("city", city);
    }

    public static String getName() {
        return getPrefs().f("name");
    }


    public static String getPhone() {
        return getPrefs().f("phone");
    }

    public static String getMaskedPhone() {
        return maskPhone(getPhone());
    }


    public static String getToken() {
        return getPrefs().f("token");
    }


    public static String getId() {
        return getPrefs().f("id");
    }


    public static String getLatitude() {
        return getPrefs().f("latitude");
    }
    public static int getCarProof() {
        // Unlike the string getters, this passes 1 as a second argument alongside the key.
        return getPrefs().a("carproof", 1);
    }
    public static void setCarProof(int carproof) {
        getPrefs().b("carproof", carproof);
    }
    public static void setLatitude(double carlatitude) {
        // Latitude and longitude are passed as text built by string concatenation, e.g. 31.23
        // becomes "31.23", so the getters return text rather than a double.
        getPrefs().b("latitude", carlatitude+"");
    }


        public static String getLongitude() {
            return getPrefs().f("longitude");
        }

        public static void setLongitude(double carLongitude) {
            getPrefs().b("longitude", carLongitude+"");
        }

        public static int getSex() {

            return getPrefs().d("sex");
        }

        public static String getNickname() {

            // The key is spelled nikeName, matching what saveUserInfo passes.
            return getPrefs().f("nikeName");
        }

        public static String getMoney() {
            String money = getPrefs().f("money");
            // Null or empty becomes "0", so callers get a numeric string even before saveUserInfo
            // has run. getIntegral below follows the same rule.
            return TextUtils.isEmpty(money)?"0":money;
        }

        public static String getIntegral() {
            String integral = getPrefs().f("integral");
            return TextUtils.isEmpty(integral)?"0":integral;
        }

        public static String getIdentity() {
            return getPrefs().f("identity");
        }

        public static String maskKeepEnds(String input) {
            try{

            if  (!TextUtils.isEmpty(input)) {
                // Only the first character is replaced: the substring from index 1 is left-padded
                // with * back to the original length, e.g. 张三丰 becomes *三丰 and a single character
                // becomes *. Null or empty input is returned as is.
                return StringUtils.leftPad(StringUtils.substring(input, 1), StringUtils.length(input), "*");}
            } catch (Exception e) {
                e.printStackTrace();
            }
            return input;
        }
    /**
     * 长度不少于 11 位时只显示尾号后四位
     */
    public static String getPlateTail(String input) {
        try{

            // Example: 13812345678, which has 11 characters, becomes 尾号 5678. Anything shorter,
            // null or empty comes back unchanged.
            if  (!TextUtils.isEmpty(input)&& input.length()>=11) {
                return "尾号 "+input.substring(input.length()-4);}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return input;
    }
    /**
     * 检测字符串中是否有字母
     */
    public static boolean containsLetter(String input) {
        // Only ASCII letters count, so Chinese text without a-z or A-Z gives false. The input must
        // not be null, because Pattern.matcher throws a NullPointerException on null.
        Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static String getLogoImage() {
        return getPrefs().f("logoImage");
    }
    public static void setLogoImage(String logoImage) {
        getPrefs().b("logoImage", logoImage);
    }


    public static String getServiceTel() {
        // The key serviseTel is spelled this way on both the read and the write side, and
        // checkUpdate is what refreshes it.
        return getPrefs().f("serviseTel");
    }
    public static void setServiceTel(String tel) {
        getPrefs().b("serviseTel", tel);
    }


    public static String getPrivacyProtocolUrl() {
        // Same rule as getHeChengProtocolUrl, but with its own key and /agreement/privacy as the
        // default path.
        String preProtocolUrl = getPrefs().f("privateprotocol");

        if (TextUtils.isEmpty(preProtocolUrl)) {
            preProtocolUrl = "/agreement/privacy";
        }

        if (!preProtocolUrl.startsWith("http")) {
            preProtocolUrl = "https://www.ride-service.example/" + preProtocolUrl;
        }
        return preProtocolUrl;
    }
    public static void setPrivateProtocol(String protocol) {
        getPrefs().b("privateprotocol", protocol);
    }

    public static String getUserProtocolUrl() {
        // Same rule as getHeChengProtocolUrl, but with the userprotocol key and /agreement/user as
        // the default path.
        String preProtocolUrl = getPrefs().f("userprotocol");

        if (TextUtils.isEmpty(preProtocolUrl)) {
            preProtocolUrl = "/agreement/user";
        }

        if (!preProtocolUrl.startsWith("http")) {
            preProtocolUrl = "https://www.ride-service.example/" + preProtocolUrl;
        }
        return preProtocolUrl;
    }
    public static void setUserProtocol(String protocol) {
        getPrefs().b("userprotocol", protocol);
    }


    public static String maskIdNumber(String idNumber) {
        try{
            if (!TextUtils.isEmpty(idNumber))    {
                if (idNumber.length() == 15) {
                    // Keeps the first six and last three characters. A 15-character value gets six
                    // stars and an 18-character value gets nine, so the length stays the same,
                    // e.g. 123456789012345678 becomes 123456*********678. \w also matches letters,
                    // and values of any other length are returned unchanged.
                    Pattern pattern = Pattern.compile("(\\w{6})\\w*(\\w{3})");
                    Matcher matcher = pattern.matcher(idNumber);
                    return matcher.replaceAll("$1******$2");
                }    else if (idNumber.length() == 18) {
                    Pattern pattern = Pattern.compile("(\\w{6})\\w*(\\w{3})");
                    Matcher matcher = pattern.matcher(idNumber);
                    return matcher.replaceAll("$1*********$2");
                }}
        } catch (Exception e) {
            e.printStackTrace();
        }    return idNumber;

    }


    /**
     * 是否开启振动（默认开启）
     */
    public static boolean isVibrationOn() {
        return getPrefs().a("vibration", true);
    }

    public static void setVibrationOn(boolean value) {
        getPrefs().b("vibration", value);
    }
    /**
     * 是否开启TTs 默认开启
     */
    public static boolean isTtsEnabled() {
        return getPrefs().a("TTs", true);
    }
    public static void setTtsEnabled(boolean value) {
        getPrefs().b("TTs", value);
    }

    public static void saveUserInfo(UserInfoBean result) {
        // Overwrites the id passed by saveLogin. Turnover goes under money, which getMoney
        // returns, and the avatar goes through setLogoImage. The token and login key are not
        // touched, so isLoggedIn still depends on saveLogin.
        getPrefs().b("id", result.getId());
        getPrefs().b("phone", result.getPhone());
        getPrefs().b("name", result.getUsername());
        getPrefs().b("nikeName", result.getNickname());
        getPrefs().b("nikeName", result.getNickname());
        getPrefs().b("integral", result.getIntegral());
        getPrefs().b("money", result.getTurnover());
        LoginSession.setLogoImage(result.getAvatar());
    }




    public static void setId(String s) {
        getPrefs().b("id", s);
    }
    public static void setToken(String token) {
        getPrefs().b("token", token);
    }


    public static void waitIfVibrationOn() {
        // s1.a(1000) is reached only when the vibration flag is on; otherwise nothing happens.
        if (LoginSession.isVibrationOn()) {
            s1.a(1000);
        }
    }

    public static String compareIds(String currentId, String candidateId) {
        // Returns "1" for equal ids and "2" otherwise. currentId must be non-null, while a null
        // candidateId simply gives "2".
        return currentId.equals(candidateId) ? "1" : "2";
    }

    public static void showRecordingWarning(Context context) {
        // Only the confirm button acts; the cancel callback is empty, so that path just closes out
        // the warning.
        new DialogBuilder.Builder(context)
                .setTitle("行程安全提示")
                .setMessage("为了您的行程安全请确认开启了系统录音？\n本平台绝对尊重您的隐私，行程录音将跳转您手机内置录音应用由您决定是否录音！")
                .setConfirm("去录音")
                .setCancel("我知道了！")
                .setListener(new DialogBuilder.DialogCallback() {
                    @Override
                    public void onConfirm(f_2 dialog) {
                        // This is an implicit intent. If no app handles RECORD_SOUND_ACTION,
                        // startActivity throws ActivityNotFoundException, which shows a toast.
                        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.c("未找到录音应用");
                        }
                    }

                    @Override
                    public void onCancel(f_2 dialog) {
                        // 忽略
                    }
                })
                .g();
    }

    public static void speakIfEnabled(Context context, String text) {
        // Both output paths run when the TTS flag is on. SpeechPlayer always receives the text,
        // and the system TextToSpeech engine speaks it only once TtsHelper reports ready;
        // QUEUE_ADD appends it after anything already queued instead of interrupting.
        if (LoginSession.isTtsEnabled()) {
            SpeechPlayer.getInstance(context).play(text);
            // 播放语音
            TtsHelper helper = TtsHelper.getInstance(context);
            if (helper.isReady()) {
                helper.getTts().speak(text, TextToSpeech.QUEUE_ADD, null, null);
            }
        }
    }
}
