package com.zenlavo.evsano.photomixer.language;

import base.BaseActivity;

public class SettingLanguageActivity extends BaseActivity {
}
