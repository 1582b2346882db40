package com.zenlavo.evsano.photomixer.activities.permission;

import base.BaseActivity;

public class FirstPermissionActivity extends BaseActivity {
}
