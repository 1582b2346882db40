package com.zenlavo.evsano.photomixer.activities.welcome;

import base.BaseActivity;

public class WelcomeActivity extends BaseActivity {
}
