/*
 * Backs the "my" tab. It opens the order, address and feedback screens, shows or hides a contact
 * line, logs the user out and checks for an app update. onCreateView injects the views and starts
 * getVersion, whose server reply fills appVerInfo and flag. updateVersion later reads both, so
 * until that reply arrives a tap on the version row only shows the up-to-date toast. Utf8URLencode
 * percent-encodes the download address before it is handed to UpdateDialog.
 */
package com.ixrara.school.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.update.UpdateDialog;
import com.framework.view.inject.ViewInject;
import com.framework.view.inject.ViewInjector;
import com.common.http.HttpResponseHandler;
import com.common.util.JsonUtils;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.activities.FeedBackActivity;
import com.ixrara.school.activities.MessageBox;
import com.ixrara.school.activities.MyAddressActivity;
import com.ixrara.school.activities.MyOrderListActivity;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.AppVerInfo;
import com.ixrara.school.bean.AppVerInfoAnalysis;
import com.ixrara.school.util.ResponseErrorHandler;

public class MainMyFragment extends Fragment {

    @ViewInject(id = R.id.tvLeft)
    private TextView tvLeft;

    @ViewInject(id = R.id.tvTitle)
    private TextView tvTitle;

    @ViewInject(id = R.id.tvRight)
    private TextView tvRight;

    /**
     * The click attribute names the public handler in this class, such as orderFormClick, which
     * takes the tapped View.
     */
    @ViewInject(id = R.id.tvOrder, click = "orderFormClick")
    private TextView tvOrder;

    @ViewInject(id = R.id.tvAdress, click = "addressClick")
    private TextView tvAdress;

    @ViewInject(id = R.id.tvContact, click = "contactClick")
    private TextView tvContact;

    @ViewInject(id = R.id.tvFeedback, click = "feedbackClick")
    private TextView tvFeedback;

    @ViewInject(id = R.id.llVersionUpdate, click = "updateVersion")
    private LinearLayout llVersion;

    @ViewInject(id = R.id.tvVersionNum)
    private TextView tvVersion;

    /**
     * A badge that getVersion shows when the server's version name differs from the installed one.
     */
    @ViewInject(id = R.id.tvVersionNew)
    TextView tvVersionNew;

    @ViewInject(id = R.id.tvContactQQ)
    private TextView tvContactQQ;

    @ViewInject(id = R.id.tvQuit, click = "quitClick")
    private TextView tvQuit;

    private View root;

    private MessageBox messageBox;

    /**
     * Counts taps on the contact row, and its parity picks the state: even shows the QQ line, odd
     * hides it.
     */
    private int count;

    /**
     * Set by getVersion from the server reply. updateVersion reads its description and download
     * URL only when flag is true.
     */
    AppVerInfo appVerInfo;

    /**
     * True once getVersion has seen a server version name that differs from the installed one. It
     * stays false until that reply arrives.
     */
    boolean flag;

    /**
     * Builds the result one character at a time. Printable ASCII from '!' to '~' is kept as is,
     * and anything else becomes the percent-encoded form of its UTF-8 bytes. For example, a space
     * becomes "%20" and 'é' becomes "%C3%A9".
     */
    final String Utf8URLencode(String text) {
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c > 32 && c < 127) {
                result.append(c);
            } else {
                // If the encoding throws, b stays empty and that character is dropped from the
                // output.
                byte[] b = new byte[0];
                try {
                    b = Character.toString(c).getBytes("UTF-8");
                } catch (Exception ex) {
                }
                for (int j = 0; j < b.length; j++) {
                    // Java bytes are signed, so 0xC3 arrives as -61. Adding 256 gives 195, which
                    // Integer.toHexString renders as "c3", and toUpperCase then makes it "C3".
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    result.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return result.toString();
    }

    /**
     * 获取版本
     */
    private void getVersion() {
        // Asks StoreApi for the latest release. The reply sets appVerInfo, flag and the badge's
        // visibility.
        StoreApi.getInstance(getActivity()).getAppVersion(
                new HttpResponseHandler<String>() {

                    @Override
                    public void onSuccess(String responseBody) {
                        super.onSuccess(responseBody);
                        LogUtils.info("getversion", responseBody);
                        // The answer may come after the user has left this tab.
                        if (getActivity() == null) {
                            return;
                        }
                        AppVerInfoAnalysis analysis = (AppVerInfoAnalysis) JsonUtils.fromJson(
                                responseBody, AppVerInfoAnalysis.class);
                        // Kept on the fragment so that the update dialog can use the description
                        // and URL later.
                        appVerInfo = analysis.getEntity();
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = getActivity().getPackageManager()
                                    .getPackageInfo(
                                            getActivity().getPackageName(),
                                            0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // This is an exact string match. Any difference in the version name, in
                        // either direction, shows the badge and sets flag.
                        if (packageInfo.versionName
                                .equals(appVerInfo.getVerName())) {
                            tvVersionNew.setVisibility(View.GONE);
                            flag = false;
                        } else {
                            tvVersionNew.setVisibility(View.VISIBLE);
                            flag = true;
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int statusCode,
                                          String msg) {
                        super.onFailure(error, statusCode, msg);
                        LogUtils.info("getversionerror", msg);
                        // On failure, flag and appVerInfo keep their previous values, which are
                        // false and null on the first load.
                        ResponseErrorHandler.handleError(getActivity(), msg);
                    }
                });
    }

    /**
     * 地址
     */
    public void addressClick(View view) {
        getActivity().startActivity(
                new Intent(getActivity(), MyAddressActivity.class));
    }

    /**
     * 联系我们
     */
    public void contactClick(View view) {
        // With count at 0 the first tap shows the QQ line, the second tap hides it, and so on.
        if (count % 2 == 0) {
            tvContactQQ.setVisibility(View.VISIBLE);
        } else {
            tvContactQQ.setVisibility(View.GONE);
        }
        count++;
    }

    /**
     * 意见反馈
     */
    public void feedbackClick(View view) {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_right, container, false);
        // This must run before any injected field is used. Otherwise tvTitle and the other views
        // would still be null.
        ViewInjector.initInjectedView(this, root);
        tvTitle.setText(R.string.txt_my);
        // Started on every view creation, so the badge is refreshed each time the tab's view is
        // built.
        getVersion();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 订单
     */
    public void orderFormClick(View view) {
        getActivity().startActivity(
                new Intent(getActivity(), MyOrderListActivity.class));
    }

    /**
     * 退出登录
     */
    public void quitClick(View view) {
        // Logging out clears the stored login flag and username, then finishes the host activity
        // instead of starting a login screen.
        PreferenceUtils.putBoolean(getActivity(), "isLogin", false);
        PreferenceUtils.putString(getActivity(), "username", "");
        getActivity().finish();
    }

    /**
     * 版本更新
     */
    public void updateVersion(View view) {
        // flag is true only after a successful getVersion reply found a different version name.
        // Otherwise the user is told the version is current.
        if (flag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(appVerInfo.getVerDesc());
            builder.setTitle("版本更新");
            builder.setPositiveButton(getString(R.string.txt_ok),
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The URL is encoded first, so that spaces and non-ASCII characters in
                            // the server address reach the downloader as %XX escapes.
                            UpdateDialog.getInstance(getActivity()).downloadUpdate(Utf8URLencode(appVerInfo.getDownloadUrl()));
                        }

                    });
            builder.setNegativeButton(getString(R.string.txt_cancel),
                    new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    });
            builder.create().show();
        } else {
            ToastUtils.showToast(getActivity(), getString(R.string.version_is_new));
        }
    }
}
