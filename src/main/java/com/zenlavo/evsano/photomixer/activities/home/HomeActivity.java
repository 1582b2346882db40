package com.zenlavo.evsano.photomixer.activities.home;

import base.BaseActivity;

public class HomeActivity extends BaseActivity {
}
