package com.zenlavo.evsano.photomixer.activities.setting;

import base.BaseActivity;

public class SettingActivity extends BaseActivity {
}
