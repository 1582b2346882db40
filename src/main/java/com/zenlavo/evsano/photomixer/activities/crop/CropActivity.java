package com.zenlavo.evsano.photomixer.activities.crop;

import base.BaseActivity;

public class CropActivity extends BaseActivity {
}
