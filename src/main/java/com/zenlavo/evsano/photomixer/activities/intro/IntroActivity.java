package com.zenlavo.evsano.photomixer.activities.intro;

import base.BaseActivity;

public class IntroActivity extends BaseActivity {
}
