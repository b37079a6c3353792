/*
 * Base screen that removes the window title bar and wires a shared toolbar: setToolbar puts the
 * given text in the title view and makes the back icon call finish through onClick.
 */
package com.BrideRix.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrideRix.R;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public static TextView tvNext;
    public static ImageView ivSetting;
    public TextView toolbar_title;
    public ImageView ivBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, so subclasses call super.onCreate before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    public void setToolbar(String name) {

        toolbar_title = findViewById(R.id.tv_title);
        ivBackBtn = findViewById(R.id.iv_back);
        toolbar_title.setText(name);
        ivBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
