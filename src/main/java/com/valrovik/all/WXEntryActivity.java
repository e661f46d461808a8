/*
 * An activity that inherits all behavior from Umeng's WeChat callback activity and adds nothing.
 */
package com.valrovik.all;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
