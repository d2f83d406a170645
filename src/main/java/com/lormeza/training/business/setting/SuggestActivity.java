/*
 * Feedback screen with a text box, a live character counter and an image slot. Tapping the image
 * opens a picker, and a picked path is loaded into that same ImageView. Submitting shows a toast
 * and closes the screen. The view fields are assigned by SuggestActivity_ViewBinding.
 */
package com.lormeza.training.business.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lormeza.training.R;
import com.lormeza.training.popup.PickerLauncher;
import com.lormeza.training.base.BaseActivity;

public class SuggestActivity extends BaseActivity {


    @BindView(R.id.text_context)
    EditText textContext;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.submit)
    Button submit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker; onActivityResult handles results that come back with
                // PickerLauncher.REQUEST_CODE.
                PickerLauncher.show(SuggestActivity.this);

            }
        });

        textContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole new text, so the counter shows its full length against 140; for
                // example, 12 characters gives 12/140. The counter only displays the count.
                number.setText(s.length()+"/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SuggestActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                finish();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // No action is taken for this request code.
            case 2002:
                break;
            case PickerLauncher.REQUEST_CODE:
               // Returns early when no Intent came back, before any extras are read.
               if(data==null)return;
                // The path is stored under the request code's string form, which serves as the
                // extra key.
                String path=data.getStringExtra(String.valueOf(PickerLauncher.REQUEST_CODE));
                // An empty or missing path leaves the current image in place. Otherwise Glide
                // loads the file into imageAdd, replacing what it showed.
                if(!TextUtils.isEmpty(path))
                    Glide.with(this)
                            .load(path)
                            .into(imageAdd);
                break;
            default:
                break;
        }
    }
}
