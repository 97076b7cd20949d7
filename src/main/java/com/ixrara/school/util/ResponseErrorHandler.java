/*
 * Turns a failed platform response into a toast. Text containing "{" is parsed as a
 * BaseEntityAnalysis and its msg is shown unless ret is 10000. Any other text, including null,
 * shows the generic network-error string.
 */
package com.ixrara.school.util;

import android.content.Context;
import android.util.Log;

import com.common.util.JsonUtils;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.bean.BaseEntityAnalysis;

public class ResponseErrorHandler
{
    /**
     *
     * 处理平台层返回的错误包，推送toast
     *
     * @param context
     * @param errorMsg
     */
    public static void handleError(Context context, String errorMsg)
    {

        Log.e("ErrorMsg","context==null");
        
        // Without a context no toast can be shown, so the message is dropped.
        if (context == null)
        {
            return;
        }

        // Only the presence of "{" anywhere in the text is checked, not whether the whole text is
        // valid JSON.
        if ((errorMsg != null) && errorMsg.indexOf("{") >= 0)
        {
            BaseEntityAnalysis analysis =
                    (BaseEntityAnalysis) JsonUtils.fromJson(errorMsg, BaseEntityAnalysis.class);
            // A body whose ret is 10000 shows nothing, while ret 10001 shows its msg.
            switch (analysis.getRet())
            {
                case 10000:
                    break;
                default:
                    ToastUtils.showToast(context, analysis.getMsg());
                    break;
            }
        }
        else
        {
            ToastUtils.showToast(context, R.string.common_toash_internet_error);
        }

    }
}
